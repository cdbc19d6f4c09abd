/*
 * Holds the home screen data as LiveData and fetches it from a fixed server path. loadHomeData
 * builds the request URL from the app's base URL and asks for a HomeData result. The callback it
 * sends receives this ViewModel. HomeFragment observes homeData through HomeDataObserver.
 */
package app.main;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.garralia.gigabro.entity.http.ObjectHttpResultInfo;
import com.garralia.gigabro.entity.main.HomeData;

import request.HttpRequest;
import app.listener.HttpCallback;
import com.garralia.gigabro.MyApp;

public final class HomeViewModel extends ViewModel {
	
	public final MutableLiveData<HomeData> homeData;
	
	public HomeViewModel() {
		this.homeData = new MutableLiveData<HomeData>();
	}
	
	public final void loadHomeData() {
		String url = MyApp.baseUrl() + "browser/homepage/popular";
		HttpRequest request = new HttpRequest(url);
		ObjectHttpResultInfo<HomeData> param = new ObjectHttpResultInfo<HomeData>(HomeData.class);
		HttpCallback callback = new HttpCallback(1, this);
		com.bumptech.glide.RequestSender.send(request, param, callback);
	}
	
}
