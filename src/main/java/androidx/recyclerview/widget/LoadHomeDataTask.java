package androidx.recyclerview.widget;

import android.os.Handler;
import android.os.Looper;

import com.garralia.gigabro.db.AppDataBase;
import com.garralia.gigabro.ui.SetDefaultHomePageActivity;

import java.util.List;

import app.remote.Dispatcher;
import login.PageTask;

/**
 * Loads one page of browsing history starting at row offset b (run on DBHelper's executor) and
 * hands it to Dispatcher type 1 on the main thread.
 */
public final class LoadHomeDataTask implements PageTask, Runnable {

    public final long b;
    public final SetDefaultHomePageActivity c;

    public LoadHomeDataTask(SetDefaultHomePageActivity activity, long offset) {
        this.c = activity;
        this.b = offset;
    }

    @Override
    public void run() {
        final Dispatcher dispatcher = new Dispatcher(1, this);
        Handler main = new Handler(Looper.getMainLooper());
        try {
            final List list = AppDataBase.getInstance(c).browserHistoryDao().loadBrowserHistoryPage(b);
            main.post(() -> dispatcher.onValue(list));
        } catch (final RuntimeException e) {
            main.post(() -> dispatcher.onError(e));
        }
    }
}
