/*
 * Sets up the user-center screen. Two auto-sync switches are restored from app preferences, each
 * wired to a ChipToggleListener with its own index. Three action rows share one ClickListener, and
 * the account label shows the logged-in email when the session has one.
 */
package com.garralia.gigabro.ui;

import android.os.Bundle;
import android.widget.Switch;
import android.widget.TextView;

import com.garralia.gigabro.MyApp;
import com.garralia.gigabro.R;
import com.garralia.gigabro.entity.LoginUser;

import app.listener.BaseActivity;
import app.listener.ChipToggleListener;
import app.listener.ClickListener;

import app.login.UserSession;

public class UserCenterActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;
    public TextView accountText;

    /**
     * Shared by the reset-password, delete-personal-data and logout rows.
     */
    public final ClickListener clickListener = new ClickListener(5, this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_center);

        // Initializes member variables
        accountText = (TextView) findViewById(R.id.tv_account);
        Switch switchHistory = (Switch) findViewById(R.id.switch_browser_history);
        Switch switchSettings = (Switch) findViewById(R.id.switch_system_settings);

        // 自动同步开关
        UserSession.getInstance();
        // Both sync preferences default to true, so with no stored value both switches start
        // checked; the state is set before the listener is attached, so the restore does not
        // trigger it.
        switchHistory.setChecked(
                MyApp.instance.preferences.getBoolean("key_auto_sync_browser_history", true));
        switchHistory.setOnCheckedChangeListener(new ChipToggleListener(this, 0));

        UserSession.getInstance();
        switchSettings.setChecked(
                MyApp.instance.preferences.getBoolean("key_auto_sync_system_settings", true));
        switchSettings.setOnCheckedChangeListener(new ChipToggleListener(this, 1));

        // click event listener
        // reset password
        findViewById(R.id.user_center_reset_password).setOnClickListener(clickListener);
        // delete personal data
        findViewById(R.id.user_center_delete_personal_data).setOnClickListener(clickListener);
        // logout
        findViewById(R.id.user_center_logout).setOnClickListener(clickListener);

        // 已登录用户显示邮箱
        if (!UserSession.getInstance().hasNoEmail()) {
            // Guarded by hasNoEmail, so the cast only runs for a session with an email; otherwise
            // the label keeps the layout's text.
            LoginUser loginUser = (LoginUser) UserSession.getInstance().loginUser;
            accountText.setText(loginUser.getEmail());
        }
    }
}
