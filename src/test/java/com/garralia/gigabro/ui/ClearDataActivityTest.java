/*
 * Drives ClearDataActivity and WebActivity under Robolectric. History rows are inserted and
 * counted on the app's database thread through DBHelper.run, so each count sees the writes queued
 * ahead of it. The clear screen opens with all four boxes ticked; confirming clears only the
 * ticked data, shows the success toast and finishes. The web screen shows its title, loads its
 * url, and closes when the title bar's back is clicked.
 */
package com.garralia.gigabro.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.garralia.gigabro.MyApp;
import com.garralia.gigabro.R;
import com.garralia.gigabro.db.AppDataBase;
import com.garralia.gigabro.db.DBHelper;
import com.garralia.gigabro.entity.BrowserHistoryInfo;
import com.garralia.gigabro.ui.view.TitleBarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ClearDataActivityTest {

    /** Runs on the database thread after every task queued before it. */
    private static <T> T onDbThread(Callable<T> task) throws Exception {
        // A FutureTask lets the caller block for the task's result, and the 5 s limit keeps a
        // stuck database thread from hanging the test.
        FutureTask<T> future = new FutureTask<>(task);
        DBHelper.run(future);
        return future.get(5, TimeUnit.SECONDS);
    }

    private static int historyRows() throws Exception {
        // Counts the first page of history, which is enough here, where only zero or one row
        // exists.
        return onDbThread(() -> AppDataBase.getInstance(MyApp.instance).browserHistoryDao()
                .loadBrowserHistoryPage(0).size());
    }

    private static ClearDataActivity withOneHistoryRow() throws Exception {
        onDbThread(() -> {
            BrowserHistoryInfo info = new BrowserHistoryInfo();
            info.setUrl("https://www.example.org/");
            info.setTime(System.currentTimeMillis());
            return AppDataBase.getInstance(MyApp.instance).browserHistoryDao().insert(info);
        });
        // The activity is built after the insert has finished, so it opens with one history row to
        // clear.
        return Robolectric.buildActivity(ClearDataActivity.class).setup().get();
    }

    @Test
    public void confirmingClearsTheCheckedDataAndCloses() throws Exception {
        ClearDataActivity activity = withOneHistoryRow();
        // All four boxes start ticked.
        assertTrue(activity.historyCheck.isSelected() && activity.cookiesCheck.isSelected()
                && activity.filesCheck.isSelected() && activity.setupCheck.isSelected());
        activity.findViewById(R.id.tv_forward).performClick();
        assertEquals(activity.getString(R.string.clear_success), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        // No history rows remain, counted on the database thread after confirming.
        assertEquals(0, historyRows());
    }

    @Test
    public void historyStaysWhenItsTickIsOff() throws Exception {
        ClearDataActivity activity = withOneHistoryRow();
        // Clicking the history row unticks its own box and leaves the others, such as cookies,
        // ticked.
        activity.findViewById(R.id.clear_browser_history).performClick();
        assertTrue(!activity.historyCheck.isSelected() && activity.cookiesCheck.isSelected());
        activity.findViewById(R.id.tv_forward).performClick();
        // With its box unticked, the history row survives the confirm.
        assertEquals(1, historyRows());
    }

    @Test
    public void webActivityShowsItsPageUnderItsTitleAndBackCloses() {
        // The title and url reach the screen as intent extras.
        Intent intent = new Intent(MyApp.instance, WebActivity.class)
                .putExtra("title", "Terms").putExtra("url", "https://www.example.org/terms.html");
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        TitleBarView bar = activity.findViewById(R.id.title_bar);
        assertEquals("Terms", ((TextView) bar.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("https://www.example.org/terms.html",
                shadowOf((WebView) activity.findViewById(R.id.web_view)).getLastLoadedUrl());
        // The title bar's back text finishes the screen.
        bar.backText.performClick();
        assertTrue(activity.isFinishing());
        // a title bar without size attributes keeps the layout's sizes
        assertTrue(new TitleBarView(activity, null).backText.getTextSize() > 0);
    }
}
