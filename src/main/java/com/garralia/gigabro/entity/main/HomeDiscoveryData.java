/*
 * A plain bean for one home-screen entry, with a getter and setter per field. The nested source
 * object carries the origin's name and icon.
 */
package com.garralia.gigabro.entity.main;

/**
 * A discovery or daily entry of the home screen.
 */
public class HomeDiscoveryData
{
    /**
     * mode is kept as a raw int; no values are defined here.
     */
    private int mode;
    private int onlineNumber;
    private String pic;
    private HomeDiscoverySourceData source;
    private String title;
    private String url;

    public int getMode() { return mode; }
    public void setMode(int mode) { this.mode = mode; }
    public int getOnlineNumber() { return onlineNumber; }
    public void setOnlineNumber(int onlineNumber) { this.onlineNumber = onlineNumber; }
    public String getPic() { return pic; }
    public void setPic(String pic) { this.pic = pic; }
    public HomeDiscoverySourceData getSource() { return source; }
    public void setSource(HomeDiscoverySourceData source) { this.source = source; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
}
