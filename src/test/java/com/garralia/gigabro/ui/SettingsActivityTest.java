/*
 * Checks the settings screen against the test server. Switches start from stored preferences, and
 * each change is saved locally and pushed to the server unless key_auto_sync_system_settings is
 * off. Rows open their screens, and the labels follow login and home-page events. A server sync
 * overwrites local values. EventMessage types posted on the default EventBus are collected into
 * events so the tests can assert which change notices were sent.
 */
package com.garralia.gigabro.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.garralia.gigabro.MyApp;
import com.garralia.gigabro.R;
import com.garralia.gigabro.entity.LoginUser;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.event.EventMessage;
import app.event.RefreshEvent;
import app.login.LoginState;
import app.login.UserSession;
import app.util.AppUtils;
import request.HttpRequest;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest extends AccountTestBase {

    /**
     * Collects the type of every EventMessage posted while a test runs. The test object is
     * registered before each test and unregistered after it.
     */
    private final List<Integer> events = new ArrayList<>();

    @Subscribe
    public void onEventMessage(EventMessage event) {
        events.add(event.type);
    }

    @Before
    public void listen() {
        EventBus.getDefault().register(this);
    }

    @After
    public void stopListening() {
        EventBus.getDefault().unregister(this);
    }

    /** Device login, then waits for the settings sync that follows it. */
    private UserSession login() throws Exception {
        UserSession session = UserSession.getInstance();
        session.requestLogin();
        waitFor(() -> session.state == LoginState.LOGIN_SERVER);
        // The device login is followed by a settings sync, so this waits for the network to go
        // quiet before the test changes anything.
        awaitNetwork();
        return session;
    }

    private static void awaitNetwork() throws Exception {
        // Quiet means the shared OkHttp client has no running or queued calls. The main looper is
        // idled afterwards so callbacks posted from those calls are applied.
        waitFor(() -> HttpRequest.CLIENT.dispatcher().runningCallsCount() == 0
                && HttpRequest.CLIENT.dispatcher().queuedCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int serverSetting(UserSession session, String key) throws Exception {
        // Reads one integer from param.setting in the server's sync answer for this session's
        // user.
        return post("browser/setting/sync", ((LoginUser) session.loginUser).getAuthentication())
                .getJSONObject("param").getJSONObject("setting").getIntValue(key);
    }

    @Test
    public void switchesStartFromStoredValuesSaveAndPush() throws Exception {
        UserSession session = login();
        MyApp.instance.preferences.putBoolean("key_cookie", true);
        SettingsActivity activity = show(SettingsActivity.class);
        Switch autoFull = activity.findViewById(R.id.switch_auto_fullscreen);
        Switch showQuit = activity.findViewById(R.id.switch_show_quit_fullscreen);
        assertFalse(autoFull.isChecked());
        assertTrue(((Switch) activity.findViewById(R.id.switch_cookie)).isChecked());
        // key_hide_quit is false by default, so the inverted switch shows as checked.
        assertTrue(showQuit.isChecked());

        autoFull.performClick();
        assertTrue(MyApp.instance.preferences.getBoolean("key_auto_full_screen", false));
        // Turning on auto full screen posts an EventMessage of type 1.
        assertTrue(events.contains(1));
        // the quit switch is stored and pushed inverted
        showQuit.performClick();
        assertTrue(MyApp.instance.preferences.getBoolean("key_hide_quit", false));
        awaitNetwork();
        // Both pushes reached the server. The inverted quit switch, once clicked, stores
        // key_hide_quit as true, and the server's hide_quit becomes 1.
        assertEquals(1, serverSetting(session, "full_screen"));
        assertEquals(1, serverSetting(session, "hide_quit"));
    }

    @Test
    public void noPushWhenSyncIsOff() throws Exception {
        UserSession session = login();
        MyApp.instance.preferences.putBoolean("key_auto_sync_system_settings", false);
        SettingsActivity activity = show(SettingsActivity.class);
        activity.findViewById(R.id.switch_cookie).performClick();
        assertTrue(MyApp.instance.preferences.getBoolean("key_cookie", false));
        awaitNetwork();
        // With sync off, the cookie change is only stored locally. The server's open_cookie, which
        // key_cookie maps to, stays 0.
        assertEquals(0, serverSetting(session, "open_cookie"));
    }

    @Test
    public void rowsOpenTheirScreens() {
        SettingsActivity activity = show(SettingsActivity.class);
        // With no user logged in, the account row reads visitor and the home-page row reads blank
        // page.
        assertEquals(activity.getString(R.string.visitor_account),
                ((TextView) activity.findViewById(R.id.tv_account)).getText().toString());
        assertEquals(activity.getString(R.string.blank_page),
                ((TextView) activity.findViewById(R.id.tv_default_homepage)).getText().toString());
        // rows and screens are parallel arrays: each row's click must start the activity at the
        // same index.
        int[] rows = {R.id.layout_account, R.id.setting_default_homepage, R.id.setting_clear_data};
        Class<?>[] screens = {LoginActivity.class, SetDefaultHomePageActivity.class, ClearDataActivity.class};
        for (int i = 0; i < rows.length; i++) {
            activity.findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        activity.findViewById(R.id.setting_share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // Sharing wraps an ACTION_SEND intent in a chooser. Its text ends with the app's store
        // details id.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.garralia.gigabro"));
        activity.findViewById(R.id.setting_privacy_statement).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(activity.getString(R.string.privacy_statement), web.getStringExtra("title"));
        assertEquals(MyApp.baseUrl() + "privacy.html", web.getStringExtra("url"));
        activity.findViewById(R.id.setting_terms_of_service).performClick();
        assertEquals(MyApp.baseUrl() + "terms.html", shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
        activity.findViewById(R.id.setting_about_us).performClick();
        assertEquals(activity.getString(R.string.about_us),
                shadowOf(activity).getNextStartedActivity().getStringExtra("title"));
        activity.findViewById(R.id.tv_forward).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void followsLoginAndHomePageChanges() {
        SettingsActivity activity = show(SettingsActivity.class);
        LoginUser user = new LoginUser();
        user.setUserId("u1");
        user.setEmail("ann@example.org");
        // The user is set directly on the session. The RefreshEvent is then what makes the screen
        // rebind the account row.
        UserSession.getInstance().loginUser = user;
        com.bumptech.glide.ActivityLauncher.postEvent(new RefreshEvent());
        assertEquals("ann@example.org", ((TextView) activity.findViewById(R.id.tv_account)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_account_tip).getVisibility());
        AppUtils.saveHomePage("https://www.example.org/");
        // An EventMessage of type 4 makes the screen reread the saved home page.
        com.bumptech.glide.ActivityLauncher.postEvent(new EventMessage(4));
        assertEquals("https://www.example.org/",
                ((TextView) activity.findViewById(R.id.tv_default_homepage)).getText().toString());
        activity.findViewById(R.id.layout_account).performClick();
        // Once a user is set, the account row opens UserCenterActivity instead of LoginActivity.
        assertEquals(UserCenterActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void syncReplacesOnlyWhatDiffers() throws Exception {
        UserSession session = login();
        String auth = ((LoginUser) session.loginUser).getAuthentication();
        post("browser/setting/set", auth, "key", "full_screen", "value", "1");
        post("browser/setting/set", auth, "key", "open_cookie", "value", "1");
        post("browser/setting/set", auth, "key", "home_page", "value", "https://www.example.org/");
        // key_cookie already matches the server's open_cookie, while full_screen and home_page
        // differ. Clearing events keeps only the notices caused by the sync below.
        MyApp.instance.preferences.putBoolean("key_cookie", true);
        events.clear();

        // Saving the user again starts a settings sync from the server.
        session.saveLoginUser((LoginUser) session.loginUser);
        awaitNetwork();
        assertTrue(MyApp.instance.preferences.getBoolean("key_auto_full_screen", false));
        assertTrue(MyApp.instance.preferences.getBoolean("key_cookie", false));
        assertFalse(MyApp.instance.preferences.getBoolean("key_hide_quit", false));
        assertEquals("https://www.example.org/", AppUtils.getHomeShortcut().getUrl());
        // Exactly one full-screen notice (1) and one home-page notice (4) are posted. Sorting
        // removes any dependence on the order they arrive in.
        assertEquals(List.of(1, 4), events.stream().sorted().toList());
    }
}
