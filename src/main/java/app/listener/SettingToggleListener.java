package app.listener;

import android.widget.CompoundButton;

import com.garralia.gigabro.MyApp;
import storage.PreferenceStore;
import app.event.EventMessage;
import app.login.UserSession;

public final class SettingToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;

    public SettingToggleListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.mode) {
            case 0:
                // Full-screen is saved locally and pushed as 1 or 0. Only this mode posts
                // EventMessage(1).
                PreferenceStore accountCallback = MyApp.instance.preferences;
                accountCallback.putBoolean("key_auto_full_screen", z);
                UserSession instance = UserSession.getInstance();
                int i = 1;
                if (!z) {
                    i = 0;
                }
                instance.pushSetting(i, "full_screen");
                com.bumptech.glide.ActivityLauncher.postEvent(new EventMessage(1));
                return;
            case 1:
                PreferenceStore accountCallback2 = MyApp.instance.preferences;
                accountCallback2.putBoolean("key_cookie", z);
                UserSession instance2 = UserSession.getInstance();
                int i2 = 1;
                if (!z) {
                    i2 = 0;
                }
                instance2.pushSetting(i2, "open_cookie");
                return;
            default:
                PreferenceStore accountCallback3 = MyApp.instance.preferences;
                boolean z2 = true;
                if (z) {
                    z2 = false;
                }
                // This setting is stored inverted: a checked switch saves false and pushes 0, and
                // an unchecked switch saves true and pushes 1.
                accountCallback3.putBoolean("key_hide_quit", z2);
                UserSession instance3 = UserSession.getInstance();
                int i3 = 1;
                if (z) {
                    i3 = 0;
                }
                instance3.pushSetting(i3, "hide_quit");
                return;
        }
    }
}
