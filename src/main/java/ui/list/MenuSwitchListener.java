/*
 * Reacts to a menu row's switch by looking up the row's MenuItem through the holder's adapter at
 * its layout position. Only type 3 is handled: it saves key_auto_full_screen, posts
 * EventMessage(1) and pushes the setting as 1 or 0 under full_screen.
 */
package ui.list;

import android.widget.CompoundButton;

import com.garralia.gigabro.MyApp;

import app.event.EventMessage;

import app.login.UserSession;

public final class MenuSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final MenuViewHolder holder;

    public MenuSwitchListener(MenuViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        MenuViewHolder h = holder;

        int position = h.getLayoutPosition();
        MenuItem item = (MenuItem) h.owner.getItem(position);

        switch (item.type) {
            case 3://切换全屏模式
                // This comparison skips the save, event and push when the value is unchanged, such
                // as when a bind restores the stored state.
                if (MyApp.instance.preferences.getBoolean("key_auto_full_screen", false) != isChecked) {
                    MyApp.instance.preferences.putBoolean("key_auto_full_screen", isChecked);
                    com.bumptech.glide.ActivityLauncher.postEvent(new EventMessage(1));
                    UserSession.getInstance().pushSetting(isChecked ? 1 : 0, "full_screen");
                }
                item.checked = isChecked;
                break;
        }
    }
}
