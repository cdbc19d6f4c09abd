/*
 * Drives the default-home-page screen (SetDefaultHomePageActivity) against a local RestServer
 * started fresh for each test. History rows are written through DBHelper, and every step that
 * waits on that work calls drain(). drain() waits for a task queued on DBHelper and then idles the
 * main looper. The tests check three things: paged loading of history into homeAdapter, that
 * choosing a row or the blank option updates AppUtils and the check marks, and that a blank choice
 * reaches the server.
 */
package com.garralia.gigabro.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.LoadHomeDataTask;
import androidx.recyclerview.widget.RecyclerView;

import com.garralia.gigabro.R;
import com.garralia.gigabro.db.AppDataBase;
import com.garralia.gigabro.db.DBHelper;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.garralia.gigabro.entity.BrowserHistoryInfo;
import com.garralia.gigabro.entity.LoginUser;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import app.login.UserSession;
import app.remote.Dispatcher;
import app.util.AppUtils;
import server.RestServer;

@RunWith(RobolectricTestRunner.class)
public class HomePageChoiceTest {

    /**
     * Started in setUp and handed to AccountTestBase.cancelCallsAndStop in tearDown, so each test
     * gets its own server.
     */
    private RestServer server;

    @Before
    public void setUp() throws Exception {
        server = RestServer.start();
        // Set before any activity is built, so whatever reads this property while a test runs gets
        // the address of this test's server.
        System.setProperty("gigabro.baseUrl", server.baseUrl());
    }

    @After
    public void tearDown() {
        AccountTestBase.cancelCallsAndStop(server);
    }

    /**
     * Acts as a barrier. It queues a countdown on DBHelper and fails if it hasn't run within 10
     * seconds, then idles the main looper so UI updates posted by the finished work are applied
     * before the caller asserts.
     */
    private static void drain() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        DBHelper.run(done::countDown);
        assertTrue(done.await(10, TimeUnit.SECONDS));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Rows https://site<n>.example/ for n in 0..count-1, row count-1 the newest. */
    private static void addHistory(int count) throws InterruptedException {
        DBHelper.run(() -> {
            for (int n = 0; n < count; n++) {
                BrowserHistoryInfo info = new BrowserHistoryInfo();
                info.setUrl("https://site" + n + ".example/");
                // Times rise with n, so the highest n is the newest row. For count 13, times run
                // from 1,000,000 to 1,000,012, and site12 is the newest.
                info.setTime(1_000_000L + n);
                AppDataBase.getInstance(RuntimeEnvironment.getApplication()).browserHistoryDao().insert(info);
            }
        });
        // The inserts run inside DBHelper.run, so the rows are only certain to be visible after
        // drain().
        drain();
    }

    private static SetDefaultHomePageActivity open() throws InterruptedException {
        SetDefaultHomePageActivity activity = Robolectric.buildActivity(SetDefaultHomePageActivity.class).setup().get();
        // Building the activity starts the first history load, and drain() lets it land in
        // homeAdapter before the test looks.
        drain();
        return activity;
    }

    private static boolean loadMoreOn(SetDefaultHomePageActivity activity) {
        // Reads the private mEnableLoadMore flag of the refresh layout by reflection, because the
        // test has no public getter for it.
        return ReflectionHelpers.getField(activity.refreshLayout, "mEnableLoadMore");
    }

    @Test
    public void historyPagesAndAChosenRowBecomesTheHomePage() throws Exception {
        addHistory(13);
        SetDefaultHomePageActivity activity = open();
        // With no home page saved, the blank option starts checked.
        assertEquals(View.VISIBLE, activity.blankCheck.getVisibility());
        // 13 rows exist, but only 10 show. Newest-first ordering puts site12 at position 0, so
        // page one holds site12 down to site3, and a full page leaves load-more on.
        assertEquals(10, activity.homeAdapter.getItemCount());
        assertEquals("https://site12.example/", ((BrowserHistoryInfo) activity.homeAdapter.getItem(0)).getUrl());
        assertTrue(loadMoreOn(activity));

        // Calls the refresh layout's stored listener directly instead of simulating a pull-up
        // gesture.
        OnLoadMoreListener more = ReflectionHelpers.getField(activity.refreshLayout, "mLoadMoreListener");
        more.onLoadMore(activity.refreshLayout);
        drain();
        // The second page appends the remaining 3 rows (site2 to site0), for 13 in all. Because
        // that page was short, load-more is switched off.
        assertEquals(13, activity.homeAdapter.getItemCount());
        assertEquals("https://site0.example/", ((BrowserHistoryInfo) activity.homeAdapter.getItem(12)).getUrl());
        assertFalse(loadMoreOn(activity));

        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Position 1 is site11 in newest-first order. Clicking it should save that URL as the home
        // shortcut and mark it in the adapter.
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(1);
        row.itemView.performClick();
        drain();
        assertEquals("https://site11.example/", AppUtils.getHomeShortcut().getUrl());
        assertEquals("https://site11.example/", activity.homeAdapter.selectedUrl);
        assertEquals(View.GONE, activity.blankCheck.getVisibility());
        // Gives the list time to rebind before the check-mark views are read again. Only the
        // chosen row shows iv_checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        row = list.findViewHolderForAdapterPosition(1);
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.iv_checked).getVisibility());
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_checked).getVisibility());
    }

    @Test
    public void firstPageReplacesAndLaterPagesAppend() throws Exception {
        SetDefaultHomePageActivity activity = open();
        List<BrowserHistoryInfo> page = new ArrayList<>();
        for (int n = 0; n < 10; n++) {
            page.add(new BrowserHistoryInfo());
        }
        // Offset 0 means a first page. Delivering the same 10 rows twice still leaves 10 items,
        // which shows that a first page replaces the list instead of appending to it.
        new Dispatcher(1, new LoadHomeDataTask(activity, 0)).onValue(page);
        new Dispatcher(1, new LoadHomeDataTask(activity, 0)).onValue(new ArrayList<>(page));
        assertEquals(10, activity.homeAdapter.getItemCount());
        assertTrue(loadMoreOn(activity));

        // At offset 10, the single row is appended (11 items). One row is fewer than 10, so
        // load-more is turned off.
        new Dispatcher(1, new LoadHomeDataTask(activity, 10)).onValue(Arrays.asList(new BrowserHistoryInfo()));
        assertEquals(11, activity.homeAdapter.getItemCount());
        assertFalse(loadMoreOn(activity));
    }

    @Test
    public void blankPageChoiceIsPushedAsBlank() throws Exception {
        // A saved Google home page makes googleCheck the starting choice.
        AppUtils.saveHomePage("https://www.google.com");
        SetDefaultHomePageActivity activity = open();
        assertEquals(View.VISIBLE, activity.googleCheck.getVisibility());

        // Clearing the singleton forces a new session, whose device login gives the authentication
        // token used for the server query below.
        UserSession.instance = null;
        UserSession.getInstance().requestLogin();
        // Polls at most 100 times, idling the main looper and sleeping 50 ms each time, until a
        // user arrives.
        for (int n = 0; n < 100 && UserSession.getInstance().loginUser == null; n++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        String auth = ((LoginUser) UserSession.getInstance().loginUser).getAuthentication();

        activity.findViewById(R.id.set_homepage_blank).performClick();
        // Locally the blank choice is stored as about:blank, while the server is expected to hold
        // _blank.
        assertEquals("about:blank", AppUtils.getHomeShortcut().getUrl());
        assertEquals(View.VISIBLE, activity.blankCheck.getVisibility());
        assertEquals(View.GONE, activity.googleCheck.getVisibility());

        String stored = null;
        // The push is asynchronous, so the server's sync endpoint is polled up to 100 times. A
        // missing homePage object leaves stored as null and the loop carries on.
        for (int n = 0; n < 100 && !"_blank".equals(stored); n++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            Request sync = new Request.Builder().url(server.baseUrl() + "browser/setting/sync")
                    .header("authentication", auth).post(new FormBody.Builder().build()).build();
            try (Response response = new OkHttpClient().newCall(sync).execute()) {
                JSONObject page = JSON.parseObject(response.body().string()).getJSONObject("param").getJSONObject("homePage");
                stored = page == null ? null : page.getString("url");
            }
        }
        assertEquals("_blank", stored);
    }
}
