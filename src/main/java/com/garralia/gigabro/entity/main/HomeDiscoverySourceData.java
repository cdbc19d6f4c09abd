package com.garralia.gigabro.entity.main;

/**
 * Where a daily entry comes from: its name and icon.
 */
public class HomeDiscoverySourceData
{
    private String icon;
    private String source;

    public String getIcon() { return icon; }
    public void setIcon(String icon) { this.icon = icon; }
    public String getSource() { return source; }
    public void setSource(String source) { this.source = source; }
}
