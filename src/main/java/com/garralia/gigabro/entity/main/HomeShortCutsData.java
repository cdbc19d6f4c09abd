/*
 * Describes one shortcut with URL, favicon URL, remark, mode and a default flag; the URL getter is
 * the only accessor that changes the value it returns.
 */
package com.garralia.gigabro.entity.main;

public class HomeShortCutsData
{

    private boolean defaultUrl;
    private String faviconUrl;
    private int mode;
    private String remark;
    private String url;

    public String getFaviconUrl()
    {
        return faviconUrl;
    }

    public int getMode()
    {
        return mode;
    }

    public String getRemark()
    {
        return remark;
    }

    public String getUrl()
    {
        // A stored "_blank" reads back as "about:blank", so setUrl("_blank") followed by getUrl()
        // gives "about:blank" while the field keeps "_blank".
        if ("_blank".equals(this.url)) return "about:blank";
        return url;
    }

    public boolean isDefaultUrl()
    {
        return defaultUrl;
    }

    public void setDefaultUrl(boolean defaultUrl)
    {
        this.defaultUrl = defaultUrl;
    }

    public void setFaviconUrl(String faviconUrl)
    {
        this.faviconUrl = faviconUrl;
    }

    public void setMode(int mode)
    {
        this.mode = mode;
    }

    public void setRemark(String remark)
    {
        this.remark = remark;
    }

    public void setUrl(String url)
    {
        this.url = url;
    }

}
