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
			this.home.shortcutAdapter.contentData = homeData.getFavoriteList();
			this.home.shortcutAdapter.notifyDataSetChanged();
			this.home.discoverAdapter.contentData = homeData.getDiscoverList();
			this.home.discoverAdapter.notifyDataSetChanged();
			this.home.dailyAdapter.contentData = homeData.getDailyList();
			this.home.dailyAdapter.notifyDataSetChanged();
			this.home.homeContent.setVisibility(View.VISIBLE);
		}
	}
	
}
