/*
 * Sends a tapped item from the home lists or the web menu to HomeFragment.loadUrlAndRecord with
 * the item's own mode and URL. The mode field only records which list built the listener, and
 * every value takes the same path.
 */
package app.main;

import com.garralia.gigabro.entity.main.HomeDiscoveryData;

import ui.HomeDataCallback;
import ui.list.DiscoveryItemListener;

public final class DiscoveryClickListener implements HomeDataCallback, DiscoveryItemListener {
	
	public final int mode;
	public final HomeFragment home;
	
	public DiscoveryClickListener(HomeFragment home, int mode) {
		this.mode = mode;
		this.home = home;
	}
	
	@Override
	public final void onItemClick(HomeDiscoveryData data) {
		switch (this.mode) {
			case 0:
				// A null item is ignored, so nothing loads.
				if (data != null) {
					String url = data.getUrl();
					int mode = data.getMode();
					int modeDefault = HomeFragment.MODE_DEFAULT;
					this.home.loadUrlAndRecord(mode, url);
				}
				break;
			default:
				if (data != null) {
					String url = data.getUrl();
					int mode = data.getMode();
					int modeDefault = HomeFragment.MODE_DEFAULT;
					this.home.loadUrlAndRecord(mode, url);
				}
				break;
		}
	}
	
}
