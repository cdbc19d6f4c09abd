package com.garralia.gigabro.db;

import android.content.Context;

import androidx.activity.DeferredTask;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs database work off the main thread, one task at a time.
 */
public final class DBHelper {

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private DBHelper() {
    }

    public static void run(Runnable task) {
        EXECUTOR.execute(task);
    }

    /** Records a visit of url (DeferredTask kind 6 keeps one row per URL per day). */
    public static void insertBrowserHistory(Context context, String url) {
        if (context == null || url == null) {
            return;
        }
        run(new DeferredTask(6, new android.support.v4.media.h_2(0, context.getApplicationContext(), url)));
    }
}
