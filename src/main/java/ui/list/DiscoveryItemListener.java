package ui.list;

import com.garralia.gigabro.entity.main.HomeDiscoveryData;

/**
 * Click target of a discovery entry (and of the web menu's callback).
 */
public interface DiscoveryItemListener {
    void onItemClick(HomeDiscoveryData data);
}
