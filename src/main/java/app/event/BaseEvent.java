package app.event;

import org.greenrobot.eventbus.Subscribe;

import com.garralia.gigabro.ui.SettingsActivity;

import app.listener.IndexedPayload;
import app.main.HomeFragment;

/**
 * Event-bus subscriber base of IndexedPayload: a login change refreshes the screen in `payload`
 * (index 0 SettingsActivity, 1 HomeFragment).
 */
public abstract class BaseEvent {

    @Subscribe
    public void onRefreshEvent(RefreshEvent event) {
        IndexedPayload self = (IndexedPayload) this;
        if (self.index == 0) {
            ((SettingsActivity) self.payload).updateAccountInfo();
        } else {
            HomeFragment home = (HomeFragment) self.payload;
            if (home.viewModel != null) {
                home.viewModel.loadHomeData();
            }
        }
    }
}
