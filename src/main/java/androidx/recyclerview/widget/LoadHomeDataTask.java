package androidx.recyclerview.widget;

import android.os.Handler;
import android.os.Looper;

import com.garralia.gigabro.db.AppDataBase;
import com.garralia.gigabro.ui.SetDefaultHomePageActivity;

import java.util.List;

import app.remote.Dispatcher;
import login.PageTask;

/**
 * Loads one page of browsing history starting at row offset (run on DBHelper's executor) and
 * hands it to Dispatcher type 1 on the main thread.
 */
public final class LoadHomeDataTask implements PageTask, Runnable {

    public final long offset;
    public final SetDefaultHomePageActivity activity;

    public LoadHomeDataTask(SetDefaultHomePageActivity activity, long offset) {
        this.activity = activity;
        this.offset = offset;
    }

    @Override
    public void run() {
        final Dispatcher dispatcher = new Dispatcher(1, this);
        Handler main = new Handler(Looper.getMainLooper());
        try {
            final List list = AppDataBase.getInstance(activity).browserHistoryDao().loadBrowserHistoryPage(offset);
            main.post(() -> dispatcher.onValue(list));
        } catch (final RuntimeException e) {
            main.post(() -> dispatcher.onError(e));
        }
    }
}
