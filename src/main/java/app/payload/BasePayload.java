package app.payload;

import org.greenrobot.eventbus.Subscribe;

import com.garralia.gigabro.R;
import com.garralia.gigabro.entity.main.HomeShortCutsData;
import com.garralia.gigabro.ui.SettingsActivity;

import app.event.EventMessage;
import app.listener.TaggedPayload;
import app.main.HomeFragment;
import app.util.AppUtils;

/**
 * Event-bus subscriber base of TaggedPayload: a new home page (EventMessage 4) updates the
 * settings label (index 0) or opens it on the home screen (index 1).
 */
public abstract class BasePayload {

    @Subscribe
    public void onEventMessage(EventMessage event) {
        if (event.type != 4) {
            return;
        }
        TaggedPayload self = (TaggedPayload) this;
        if (self.index == 0) {
            SettingsActivity settings = (SettingsActivity) self.payload;
            String url = AppUtils.getHomeShortcut().getUrl();
            if ("about:blank".equals(url)) {
                settings.homepageText.setText(R.string.blank_page);
            } else {
                settings.homepageText.setText(url);
            }
        } else {
            HomeFragment home = (HomeFragment) self.payload;
            if (home.webView != null) {
                home.loadHomeShortcut();
            }
        }
    }
}
