package app.main;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.garralia.gigabro.entity.http.ObjectHttpResultInfo;
import com.garralia.gigabro.entity.main.HomeData;

import app.http.HttpRequest;
import app.listener.HttpCallback;

public final class HomeViewModel extends ViewModel {
	
	public final MutableLiveData<HomeData> homeData;
	
	public HomeViewModel() {
		this.homeData = new MutableLiveData<HomeData>();
	}
	
	public final void loadHomeData() {
		String url = "https://www.homepage.example/" + "browser/homepage/popular";
		HttpRequest request = new HttpRequest(url);
		ObjectHttpResultInfo<HomeData> param = new ObjectHttpResultInfo<HomeData>(HomeData.class);
		HttpCallback callback = new HttpCallback(1, this);
		com.bumptech.glide.e_2.m(request, param, callback);
	}
	
}
