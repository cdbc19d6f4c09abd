/*
 * Starts MainActivity against a local RestServer and checks what the home screen shows once its
 * network requests answer. Replies arrive on other threads, so await alternates idling the main
 * looper with real sleeps until a condition holds or fifteen seconds pass. startHome and nameAt
 * are static and startHome takes the test instance, so ShortcutsTest can reuse them; startHome
 * stores its controller on that instance for tearDown to destroy. Each test clears
 * UserSession.instance so the device login runs afresh.
 */
package app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garralia.gigabro.MyApp;
import com.garralia.gigabro.R;
import com.garralia.gigabro.entity.main.HomeDiscoveryData;
import com.garralia.gigabro.ui.AccountTestBase;
import com.garralia.gigabro.ui.MainActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.login.UserSession;
import server.RestServer;
import ui.list.HomeDailyAdapter;

/** The home screen logs the device in and shows the server's home data. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    public RestServer server;
    public ActivityController<MainActivity> controller;

    @Before
    public void setUp() {
        server = RestServer.start();
        System.setProperty("gigabro.baseUrl", server.baseUrl());
        // Clearing the shared session makes each test log in anew instead of reusing one from an
        // earlier test.
        UserSession.instance = null;
    }

    @After
    public void tearDown() {
        // A test may never start the activity, as failedDeviceLoginIsRetried does, so the
        // controller can be null here.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        AccountTestBase.cancelCallsAndStop(server);
    }

    /** Runs the main looper until cond holds (answers arrive from OkHttp's threads). */
    public static void await(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 15000;
        while (!cond.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            // Idling alone would not let OkHttp threads progress; the real sleep gives them time
            // and the next idle runs the callbacks they posted.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Turns an interrupt into a test failure so the loop never swallows it.
                throw new AssertionError(e);
            }
        }
    }

    /** Starts MainActivity and waits until the home content is shown. */
    public static HomeFragment startHome(HomeScreenTest test) {
        test.controller = Robolectric.buildActivity(MainActivity.class).setup();
        HomeFragment home = (HomeFragment) test.controller.get().getSupportFragmentManager()
                .findFragmentById(R.id.container);
        // The home content becomes visible only after the server's home data has been shown.
        await(() -> home.homeContent.getVisibility() == View.VISIBLE);
        // One more short idle lets the lists lay out their rows before callers look up view
        // holders.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return home;
    }

    public static String nameAt(RecyclerView list, int position) {
        // Returns null for a row not yet laid out, which would fail the lookup below with a
        // NullPointerException.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return ((TextView) holder.itemView.findViewById(R.id.tv_name)).getText().toString();
    }

    @Test
    public void homeShowsServerShortcutsDiscoveryAndDaily() {
        HomeFragment home = startHome(this);
        View root = home.getView();
        RecyclerView shortcuts = root.findViewById(R.id.recycler_view_short_cuts);
        RecyclerView discover = root.findViewById(R.id.recycler_view_discover);
        RecyclerView daily = root.findViewById(R.id.recycler_view_daily);
        // two default shortcuts plus the trailing add item
        assertEquals(3, shortcuts.getAdapter().getItemCount());
        assertEquals("Google", nameAt(shortcuts, 0));
        assertEquals("Wikipedia", nameAt(shortcuts, 1));
        assertEquals(3, discover.getAdapter().getItemCount());
        assertEquals("City guide", nameAt(discover, 1));
        // its picture comes from the stand-in server through Glide
        ImageView picture = discover.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_icon);
        // The image loads asynchronously, so wait until a bitmap replaces whatever was shown
        // first.
        await(() -> picture.getDrawable() instanceof BitmapDrawable);
        assertEquals(2, daily.getAdapter().getItemCount());
        assertEquals("How bridges stand", nameAt(daily, 1));
        TextView source = daily.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_source);
        assertEquals("Example Daily", source.getText().toString());
        // a row rebound to an item without a source shows none
        HomeDailyAdapter dailyAdapter = (HomeDailyAdapter) daily.getAdapter();
        ((HomeDiscoveryData) dailyAdapter.getItem(1)).setSource(null);
        // Rebinding the same holder with item 1 must overwrite its old source text; the empty
        // string shows no stale "Example Daily" remains.
        dailyAdapter.onBindViewHolder(daily.findViewHolderForAdapterPosition(0), 1);
        assertEquals("", source.getText().toString());
        // the device login was stored
        assertFalse(MyApp.instance.preferences.getString("key_login_user", "").isEmpty());
    }

    @Test
    public void failedDeviceLoginIsRetried() {
        // the first attempt goes to a closed port and fails; the retry reaches the server
        System.setProperty("gigabro.baseUrl", "http://127.0.0.1:1/");
        // This attempt reads the closed-port address; restoring the property right after means
        // only a retry can reach the server.
        UserSession.getInstance().requestLogin();
        System.setProperty("gigabro.baseUrl", server.baseUrl());
        await(() -> !MyApp.instance.preferences.getString("key_login_user", "").isEmpty());
        // The stored value holds the login response, which the test expects to contain
        // "authentication".
        assertTrue(MyApp.instance.preferences.getString("key_login_user", "").contains("authentication"));
    }
}
