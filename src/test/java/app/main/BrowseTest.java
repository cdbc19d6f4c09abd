/*
 * Drives the browser part of HomeFragment inside a real MainActivity against a local RestServer.
 * Each test calls fragment methods or clicks its views, then checks what the WebView shadow last
 * loaded, which views are shown, what intents the activity started and what rows the history table
 * holds. Database writes go through DBHelper's executor and UI updates through the main looper, so
 * drain and history wait for both before anything is read. Setup sets the base-URL system property
 * before the activity is built, and teardown destroys the activity before stopping the server.
 */
package app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebViewClient;

import androidx.recyclerview.widget.RecyclerView;

import com.garralia.gigabro.MyApp;
import com.garralia.gigabro.R;
import com.garralia.gigabro.db.AppDataBase;
import com.garralia.gigabro.db.DBHelper;
import com.garralia.gigabro.entity.BrowserHistoryInfo;
import com.garralia.gigabro.ui.AccountTestBase;
import com.garralia.gigabro.ui.MainActivity;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.RestServer;

@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

    private RestServer server;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private HomeFragment home;

    @Before
    public void setUp() throws Exception {
        server = RestServer.start();
        // Set before the activity is built so that any request made while it starts goes to this
        // server.
        System.setProperty("gigabro.baseUrl", server.baseUrl());
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // The HomeFragment sits in R.id.container; the cast fails setup if another fragment is
        // shown there.
        home = (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        // Waits for database work started during launch so it cannot land inside a test's
        // assertions.
        drain();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        // Destroying the activity first keeps its callbacks from running against a stopped server.
        AccountTestBase.cancelCallsAndStop(server);
    }

    /** Lets DBHelper's executor and then the main looper finish their work. */
    static void drain() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        DBHelper.run(done::countDown);
        // Fails the test if the queued countDown does not run within ten seconds; idling
        // afterwards runs main-thread callbacks the database work posted.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static List<BrowserHistoryInfo> history(android.content.Context context) throws InterruptedException {
        AtomicReference<List<BrowserHistoryInfo>> rows = new AtomicReference<>();
        // The query runs on DBHelper's executor; the AtomicReference carries the rows back to the
        // test thread.
        DBHelper.run(() -> rows.set(AppDataBase.getInstance(context).browserHistoryDao().loadBrowserHistoryPage(0)));
        drain();
        return rows.get();
    }

    private String loaded() {
        // Reads the URL most recently handed to the WebView, as recorded by its shadow.
        return shadowOf(home.webView).getLastLoadedUrl();
    }

    private void search(String text) {
        home.searchEdit.setText(text);
        // Sends the search action as the keyboard would, which makes the fragment act on the typed
        // text.
        home.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void searchLoadsAddressesAndSearchesText() {
        // Tapping the search area switches from the home layout to the web layout.
        home.homeLayout.findViewById(R.id.layout_search).performClick();
        assertEquals(View.VISIBLE, home.webLayout.getVisibility());

        search("https://example.com/page");
        assertEquals("https://example.com/page", loaded());
        // After an address loads, the box shows it as its hint.
        assertEquals("https://example.com/page", home.searchEdit.getHint().toString());

        search("red apples");
        // Text that is not an address becomes a Google search query, with the space encoded as
        // %20.
        assertEquals("https://www.google.com/search?q=red%20apples", loaded());

        home.searchEdit.setText("abc");
        home.clearUrlButton.performClick();
        assertEquals("", home.searchEdit.getText().toString());
        // Cancel goes back home and hides the web layout.
        home.cancelButton.performClick();
        assertEquals(View.VISIBLE, home.homeLayout.getVisibility());
        assertEquals(View.GONE, home.webLayout.getVisibility());
    }

    @Test
    public void visitsAreRecordedOncePerUrlPerDay() throws Exception {
        // A first argument of 0 loads without entering full screen; the pageClient test shows 1
        // doing so.
        home.loadUrlAndRecord(0, "https://a.example/");
        home.loadUrlAndRecord(0, "https://b.example/");
        // Loading a.example again on the same day adds no second row, so page 0 holds two rows
        // with a.example first.
        home.loadUrlAndRecord(0, "https://a.example/");
        List<BrowserHistoryInfo> rows = history(activity);
        assertEquals(2, rows.size());
        assertEquals("https://a.example/", rows.get(0).getUrl());
        assertEquals("https://b.example/", rows.get(1).getUrl());
    }

    @Test
    public void pageClientLoadsLinksInPlaceAndRecordsThem() throws Exception {
        WebViewClient client = shadowOf(home.webView).getWebViewClient();
        // Returning false lets the WebView load the https link itself, and the link is recorded in
        // history.
        assertFalse(client.shouldOverrideUrlLoading(home.webView, "https://c.example/x"));
        assertEquals("https://c.example/x", history(activity).get(0).getUrl());
        // A market: link is not loaded in place; the client returns true and starts an ACTION_VIEW
        // intent instead.
        assertTrue(client.shouldOverrideUrlLoading(home.webView, "market://details?id=x"));
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());

        // Passing 1 as the first argument switches full screen on while loading.
        home.loadUrlAndRecord(1, "https://c.example/x");
        assertTrue(home.fullScreen);
        assertEquals(View.VISIBLE, home.webLoadingView.getVisibility());
        // Finishing the page hides the loading view and stops its rotation animation.
        client.onPageFinished(home.webView, "https://c.example/x");
        assertEquals(View.GONE, home.webLoadingView.getVisibility());
        assertFalse(home.webLoadingView.rotateAnimator.isStarted());
    }

    @Test
    public void fullScreenOnlyWhileAPageIsShown() {
        home.showWebView();
        // With no page loaded, the full-screen button does nothing.
        home.fullScreenButton.performClick();
        assertFalse(home.fullScreen);

        home.loadUrlAndRecord(0, "https://d.example/");
        home.fullScreenButton.performClick();
        assertTrue(home.fullScreen);
        // Full screen hides the top bar; leaving it shows the bar again.
        assertEquals(View.GONE, home.webTopLayout.getVisibility());
        home.quitFullScreenButton.performClick();
        assertFalse(home.fullScreen);
        assertEquals(View.VISIBLE, home.webTopLayout.getVisibility());
    }

    @Test
    public void threeQuickBacksShowTheHiddenQuitButtonForFiveSeconds() {
        // With this preference set, full screen hides its own quit button.
        MyApp.instance.preferences.putBoolean("key_hide_quit", true);
        home.loadUrlAndRecord(0, "https://e.example/");
        home.fullScreenButton.performClick();
        assertEquals(View.GONE, home.quitFullScreenButton.getVisibility());

        activity.getOnBackPressedDispatcher().onBackPressed();
        activity.getOnBackPressedDispatcher().onBackPressed();
        // Two back presses only show a hint toast; the button stays hidden until the third.
        assertEquals(activity.getString(R.string.tap_to_show_exit_button), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, home.quitFullScreenButton.getVisibility());
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(View.VISIBLE, home.quitFullScreenButton.getVisibility());

        // idleFor advances the looper clock by five seconds, which runs the delayed task that
        // hides the button again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.GONE, home.quitFullScreenButton.getVisibility());
    }

    @Test
    public void backLeavesAFreshPageForHome() {
        home.loadUrlAndRecord(0, "https://f.example/");
        // A fresh page starts with an empty back stack.
        shadowOf(home.webView).getWebViewClient().onPageStarted(home.webView, "https://f.example/", null);
        assertFalse(home.webView.canGoBack());
        assertFalse(home.webMenuView.backView.isEnabled());
        GradientDrawable back = (GradientDrawable) home.webMenuView.backView.getDrawable().getCurrent();
        // A page with no history disables the back icon and draws it in grey 0xFFBDBDBD.
        assertEquals(0xFFBDBDBD, back.getColor().getDefaultColor());
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(View.VISIBLE, home.homeLayout.getVisibility());
        // Back from a fresh page returns home and loads about:blank in place of the page.
        assertEquals("about:blank", loaded());
        // at home, back leaves the app
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }

    private void menuItem(int position) {
        home.moreButton.performClick();
        RecyclerView list = home.webMenuView.findViewById(R.id.recycler_view);
        // Laying the list out by hand in 480 by 800 bounds binds its rows; without it
        // findViewHolderForAdapterPosition can return null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void menuSharesPagesButNotTheBlankPage() {
        home.showWebView();
        menuItem(1);
        // Sharing is item 1; with only the blank page shown it starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());

        home.loadUrlAndRecord(0, "https://g.example/");
        menuItem(1);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertNotNull(chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The share goes out as a chooser wrapping an intent whose text holds the page URL.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("https://g.example/"));

        // Item 0 leaves the page for home and closes the menu.
        menuItem(0);
        assertEquals(View.VISIBLE, home.homeLayout.getVisibility());
        assertEquals(View.GONE, home.webMenuView.getVisibility());
    }

    @Test
    public void menuSwitchTurnsAutoFullScreenOn() {
        home.loadUrlAndRecord(0, "https://h.example/");
        home.moreButton.performClick();
        RecyclerView list = home.webMenuView.findViewById(R.id.recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        ((android.widget.Switch) list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.switch_menu)).setChecked(true);
        // Item 2 carries a switch; checking it saves key_auto_full_screen.
        assertTrue(MyApp.instance.preferences.getBoolean("key_auto_full_screen", false));

        home.loadUrlAndRecord(0, "https://i.example/");
        // With that preference on, a load with first argument 0 still enters full screen.
        assertTrue(home.fullScreen);
    }
}
