/*
 * Pushes freshly loaded home data into the fragment's three list adapters and then reveals the
 * home content. A null value is ignored, so the content keeps its INVISIBLE start state until real
 * data arrives.
 */
package app.main;

import android.view.View;

import androidx.lifecycle.Observer;

import com.garralia.gigabro.entity.main.HomeData;

public final class HomeDataObserver implements Observer {
	
	public final HomeFragment home;
	
	public HomeDataObserver(HomeFragment home) {
		this.home = home;
	}
	
	@Override
	public final void onChanged(Object obj) {
		HomeData homeData = (HomeData) obj;
		if (homeData != null) {
			// Each list is replaced whole and followed by a full refresh rather than a per-item
			// update.
			this.home.shortcutAdapter.items = homeData.getFavoriteList();
			this.home.shortcutAdapter.notifyDataSetChanged();
			this.home.discoverAdapter.items = homeData.getDiscoverList();
			this.home.discoverAdapter.notifyDataSetChanged();
			this.home.dailyAdapter.items = homeData.getDailyList();
			this.home.dailyAdapter.notifyDataSetChanged();
			this.home.homeContent.setVisibility(View.VISIBLE);
		}
	}
	
}
