/*
 * Builds the settings screen. Three switches are restored from app preferences, each gets its own
 * SettingToggleListener, and most rows share one ClickListener. The account and default-homepage
 * labels are then filled in. The account label depends on UserSession and is refreshed through
 * updateAccountInfo, which onCreate calls once after the views are bound. Two payload objects are
 * registered with ActivityLauncher in onCreate and unregistered in onDestroy, so they stay
 * registered exactly as long as the activity lives.
 */
package com.garralia.gigabro.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.garralia.gigabro.MyApp;
import com.garralia.gigabro.R;
import com.garralia.gigabro.entity.LoginUser;
import com.garralia.gigabro.entity.main.HomeShortCutsData;
import com.garralia.gigabro.ui.view.TitleBarView;
import com.bumptech.glide.ActivityLauncher;

import app.listener.BaseActivity;
import app.listener.ClickListener;
import app.listener.IndexedPayload;
import app.listener.SettingToggleListener;
import app.listener.TaggedPayload;

import app.login.UserSession;

import app.util.AppUtils;

public class SettingsActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Bound in onCreate; updateAccountInfo dereferences these, so it must not run before onCreate
     * has bound them.
     */
    public TextView accountText;
    public TextView accountTipText;
    public TextView homepageText;

    /**
     * One instance is shared by the title bar's forward text and seven setting rows, so this same
     * object receives every click from them.
     */
    public final ClickListener clickListener = new ClickListener(4, this);
    public final IndexedPayload indexedPayload = new IndexedPayload(0, this);
    public final TaggedPayload taggedPayload = new TaggedPayload(0, this);

    /**
     * Shows either the visitor label with the tip visible, or the logged-in email with the tip
     * hidden; the early return keeps the cast of loginUser to LoginUser from running when the
     * session has no email.
     */
    public final void updateAccountInfo() {
        if (UserSession.getInstance().hasNoEmail()) {
            accountText.setText(R.string.visitor_account);
            accountTipText.setVisibility(View.VISIBLE);
            return;
        }
        LoginUser loginUser = (LoginUser) UserSession.getInstance().loginUser;
        accountText.setText(loginUser.getEmail());
        accountTipText.setVisibility(View.GONE);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        TitleBarView titleBarView = (TitleBarView) findViewById(R.id.title_bar);
        TextView forwardView = titleBarView.getForwardTextView();
        forwardView.setOnClickListener(clickListener);

        accountText = (TextView) findViewById(R.id.tv_account);
        accountTipText = (TextView) findViewById(R.id.tv_account_tip);
        homepageText = (TextView) findViewById(R.id.tv_default_homepage);

        // setCheckedChangeListener
        Switch autoFull = (Switch) findViewById(R.id.switch_auto_fullscreen);
        Switch cookie = (Switch) findViewById(R.id.switch_cookie);
        Switch showQuit = (Switch) findViewById(R.id.switch_show_quit_fullscreen);

        // Both of these defaults are false, so with no stored value these two switches start
        // unchecked.
        autoFull.setChecked(MyApp.instance.preferences.getBoolean("key_auto_full_screen", false));
        // The checked state is set before the listener is attached, so restoring the stored value
        // does not fire it; each switch gets a distinct index (0, 1, 2).
        autoFull.setOnCheckedChangeListener(new SettingToggleListener(0));

        cookie.setChecked(MyApp.instance.preferences.getBoolean("key_cookie", false));
        cookie.setOnCheckedChangeListener(new SettingToggleListener(1));

        // The preference stores "hide" while the switch shows "show", so the state is inverted: a
        // stored false (or no value) gives a checked switch.
        boolean hideQuit = MyApp.instance.preferences.getBoolean("key_hide_quit", false);
        showQuit.setChecked(!hideQuit);
        showQuit.setOnCheckedChangeListener(new SettingToggleListener(2));

        // setOnClickListener
        findViewById(R.id.layout_account).setOnClickListener(clickListener);
        findViewById(R.id.setting_default_homepage).setOnClickListener(clickListener);
        findViewById(R.id.setting_clear_data).setOnClickListener(clickListener);
        findViewById(R.id.setting_share).setOnClickListener(clickListener);
        findViewById(R.id.setting_privacy_statement).setOnClickListener(clickListener);
        findViewById(R.id.setting_terms_of_service).setOnClickListener(clickListener);
        findViewById(R.id.setting_about_us).setOnClickListener(clickListener);

        // Must run after accountText and accountTipText are bound above.
        updateAccountInfo();

        // 更新主页
        HomeShortCutsData homeShortCutsData = AppUtils.getHomeShortcut();
        // A missing shortcut is treated like an "about:blank" URL, so both show the blank-page
        // string; any other URL is shown as raw text.
        String url = (homeShortCutsData != null) ? homeShortCutsData.getUrl() : "about:blank";
        if ("about:blank".equals(url)) {
            homepageText.setText(R.string.blank_page);
        } else {
            homepageText.setText(url);
        }

        // ActivityLauncher.unregister receives these same two objects in onDestroy; keep both pairs in step.
        ActivityLauncher.register(indexedPayload);
        ActivityLauncher.register(taggedPayload);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // These are the same final instances registered in onCreate, so both unregister calls
        // match their registrations.
        ActivityLauncher.unregister(indexedPayload);
        ActivityLauncher.unregister(taggedPayload);
    }
}
