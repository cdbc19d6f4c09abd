package ui;

import com.garralia.gigabro.entity.main.HomeDiscoveryData;

/**
 * Click target of the home screen's lists.
 */
public interface HomeDataCallback {
    void onItemClick(HomeDiscoveryData data);
}
