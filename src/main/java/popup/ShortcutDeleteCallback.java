package popup;

import androidx.transition.e0_2;

import com.garralia.gigabro.entity.http.BaseHttpResultInfo;
import com.garralia.gigabro.entity.main.HomeShortCutsData;

import app.event.RefreshEvent;

/**
 * Answer of delFav: on success the popup closes and the home row reloads; a failure leaves both.
 */
public final class ShortcutDeleteCallback extends e0_2 {

    public final ShortcutPopup popup;
    public final HomeShortCutsData data;

    public ShortcutDeleteCallback(ShortcutPopup popup, HomeShortCutsData data) {
        this.popup = popup;
        this.data = data;
    }

    @Override
    public void onResult(BaseHttpResultInfo result) {
        if (result.isSuccess()) {
            popup.dismiss();
            com.bumptech.glide.ActivityLauncher.postEvent(new RefreshEvent());
        }
    }
}
