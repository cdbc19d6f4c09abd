/*
 * Groups three lists as plain fields with getters and setters: daily and discover hold discovery
 * entries, favorite holds shortcut entries.
 */
package com.garralia.gigabro.entity.main;

import java.util.List;

public class HomeData
{

    private List<HomeDiscoveryData> dailyList;
    private List<HomeDiscoveryData> discoverList;
    /**
     * Unlike the two lists above, this one holds HomeShortCutsData rather than HomeDiscoveryData.
     */
    private List<HomeShortCutsData> favoriteList;

    public List<HomeDiscoveryData> getDailyList()
    {
        return dailyList;
    }

    public List<HomeDiscoveryData> getDiscoverList()
    {
        return discoverList;
    }

    public List<HomeShortCutsData> getFavoriteList()
    {
        return favoriteList;
    }

    public void setDailyList(List<HomeDiscoveryData> dailyList)
    {
        this.dailyList = dailyList;
    }

    public void setDiscoverList(List<HomeDiscoveryData> discoverList)
    {
        this.discoverList = discoverList;
    }

    public void setFavoriteList(List<HomeShortCutsData> favoriteList)
    {
        this.favoriteList = favoriteList;
    }

}
