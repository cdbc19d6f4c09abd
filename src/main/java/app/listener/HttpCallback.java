/*
 * Callback for the HTTP requests that add a home shortcut or load home data, chosen by kind. Kind
 * 0 finishes the add-shortcut screen once the server reports success, first posting a RefreshEvent
 * when data came back. Every other kind posts the result's HomeData into the HomeViewModel's
 * homeData, and the e hook does this only for kind 1. Failures for any kind other than 0 queue a
 * deferred task on the main thread.
 */
package app.listener;

import androidx.transition.e0_2;

import com.garralia.gigabro.entity.http.BaseHttpResultInfo;
import com.garralia.gigabro.entity.http.ObjectHttpResultInfo;
import com.garralia.gigabro.entity.main.HomeData;
import com.garralia.gigabro.entity.main.HomeShortCutsData;
import com.garralia.gigabro.ui.AddShortCutsActivity;

import app.event.RefreshEvent;
import app.main.HomeViewModel;

public final class HttpCallback extends e0_2 {

    public final int kind;

    public final Object target;

    public HttpCallback(int i, Object o) {
        this.kind = i;
        this.target = o;
    }

    @Override
    public void onFailure() {
        // Kind 0 ignores failures, so the add screen stays open with its input.
        switch (this.kind) {
            case 0:
                break;
            default:
                com.bumptech.glide.RequestSender.runOnMainThread(new androidx.activity.DeferredTask(11, this));
                break;
        }
    }

    @Override
    public void onResult(BaseHttpResultInfo b) {
        // Both branches call handleResult, where kind decides the work.
        switch (this.kind) {
            case 0:
                handleResult((ObjectHttpResultInfo) b);
                break;
            default:
                handleResult((ObjectHttpResultInfo) b);
                break;
        }
    }

    @Override
    public void e(BaseHttpResultInfo b) {
        switch (this.kind) {
            case 1:
                final HomeViewModel model = (HomeViewModel) this.target;
                model.homeData.postValue((HomeData) ((ObjectHttpResultInfo) b).data());
                break;
        }
    }

    public void handleResult(ObjectHttpResultInfo resultInfo) {
        switch (this.kind) {
            case 0:
                // A failed answer does nothing and the screen stays open; success finishes it even
                // when data is null.
                if (resultInfo.isSuccess()){
                    if (resultInfo.data()!=null){
                        HomeShortCutsData shortCutsData = (HomeShortCutsData) resultInfo.data();
                        com.bumptech.glide.ActivityLauncher.postEvent(new RefreshEvent());
                    }
                    final AddShortCutsActivity act = (AddShortCutsActivity) this.target;
                    act.finish();
                }
                break;
            default:
                ((HomeViewModel) this.target)
                        .homeData.postValue((HomeData) resultInfo.data());
                break;
        }
    }
}
