package app.event;

import android.view.View;

import org.greenrobot.eventbus.Subscribe;

import com.garralia.gigabro.MyApp;

import app.main.HomeFragment;
import app.main.HomeFragmentHolder;

/**
 * Event-bus subscriber base of HomeFragmentHolder: the full-screen setting (EventMessage 1) ticks
 * the menu item, the hide-quit setting (8) shows or hides the quit button.
 */
public abstract class AbstractEventHandler {

    @Subscribe
    public void onEventMessage(EventMessage event) {
        HomeFragment home = ((HomeFragmentHolder) this).home;
        if (home.webMenuView == null) {
            return;
        }
        if (event.type == 1) {
            home.webMenuView.fullScreenItem.checked =
                    MyApp.instance.preferences.getBoolean("key_auto_full_screen", false);
            home.webMenuView.adapter.notifyDataSetChanged();
        } else if (event.type == 8 && home.fullScreen) {
            boolean hideQuit = MyApp.instance.preferences.getBoolean("key_hide_quit", false);
            home.quitFullScreenButton.setVisibility(hideQuit ? View.GONE : View.VISIBLE);
        }
    }
}
