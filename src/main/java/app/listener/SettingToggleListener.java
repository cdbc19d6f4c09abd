/*
 * Saves a settings switch to preferences and pushes it through UserSession by mode. Mode 0 handles
 * full screen and also posts EventMessage 1, mode 1 handles cookies, and any other mode handles
 * hide_quit.
 */
package app.listener;

import android.widget.CompoundButton;

import com.garralia.gigabro.MyApp;
import app.event.EventMessage;
import app.login.UserSession;

public final class SettingToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;

    public SettingToggleListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.mode) {
            case 0:
                MyApp.instance.preferences.putBoolean("key_auto_full_screen", isChecked);
                // The pushed value is 1 for checked and 0 for unchecked, matching the stored
                // boolean.
                UserSession.getInstance().pushSetting(isChecked ? 1 : 0, "full_screen");
                com.bumptech.glide.ActivityLauncher.postEvent(new EventMessage(1));
                return;
            case 1:
                MyApp.instance.preferences.putBoolean("key_cookie", isChecked);
                UserSession.getInstance().pushSetting(isChecked ? 1 : 0, "open_cookie");
                return;
            default:
                // Inverted: a checked switch stores key_hide_quit false and pushes 0, and an
                // unchecked one stores true and pushes 1, so the pushed value still matches the
                // stored flag.
                MyApp.instance.preferences.putBoolean("key_hide_quit", !isChecked);
                UserSession.getInstance().pushSetting(isChecked ? 0 : 1, "hide_quit");
                return;
        }
    }
}
