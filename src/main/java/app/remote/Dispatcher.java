/*
 * Routes calls from many callback interfaces to one stored target object, casting target to
 * whatever type each method needs. A Dispatcher therefore works only for the methods that match
 * the object it was built with. The type field picks branches inside onValue, checkSession,
 * onApplyWindowInsets and onError; the other methods ignore it. Session tracking runs through
 * checkSession and updateSession, which both end in logSessionStart and share state through the
 * container's storage. HTTP handling retries timeouts in onFailure by re-enqueuing itself, and
 * onResponse reads, caches or serves cached bodies. The class also handles paging results, window
 * insets, log channel selection and UPC-A encoding.
 */
package app.remote;

import android.app.ActivityManager;
import android.database.Cursor;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import androidx.collection.ArrayMap;
import androidx.core.util.ObjectsCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import analytics.AnalyticsService;
import analytics.ErrorEventListener;
import analytics.EventRecorder;
import analytics.Flags;
import analytics.LogBridge;
import analytics.LogService;
import analytics.LogWriter;
import analytics.ServiceContainer;
import analytics.SessionTracker;
import analytics.StorageProvider;
import barcode.BitMatrix;
import cache.CacheEntry;
import codec.CodeFetcher;
import common.ConnectionStatus;
import convert.StringConverter;
import app.error.Fetcher;
import errors.CacheException;
import errors.HttpException;
import http.CacheResultTask;
import http.CachedHttpCallback;
import http.HttpCallback;
import httputil.HttpUtils;
import container.SizedContainer;
import lifecycle.ProgressListener;
import lifecycle.ResultListener;
import app.listener.HistoryAdapter;
import app.login.IdentifiedTask;
import app.login.Task;
import model.HttpResult;
import request.HttpRequest;
import sizing.SizeCallback;
import task.ErrorListener;
import task.ValueListener;
import app.util.AppUtils;

import com.garralia.gigabro.ui.SetDefaultHomePageActivity;
import com.google.android.gms.internal.measurement.a8;
import com.google.android.gms.internal.measurement.ca;
import com.google.android.gms.internal.measurement.m3_2;
import com.google.android.gms.internal.measurement.z7;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class Dispatcher implements ProgressCallbacks, ResultCallback, ErrorEventListener, ValueListener, ErrorListener, OnApplyWindowInsetsListener, Fetcher, Callback, SizeCallback {

    /**
     * Branch selector for the switch-based methods; the fixed constructors set it to 14, 7 or 3,
     * and Dispatcher(int, Object) sets it to any value.
     */
    public final int type;
    /**
     * Sole delegate, read per method as ProgressListener, EventRecorder, HttpCallback,
     * SessionTracker, CountDownLatch and others; calling a method whose cast does not match throws
     * ClassCastException.
     */
    public final Object target;

    /**
     * Barcode setup: fetch needs a CodeFetcher target, and type 14 matches no explicit case, so
     * the switch-based methods take their default branches.
     */
    public Dispatcher() {
        type = 14;
        target = new CodeFetcher(0);
    }

    @Override
    public final void onProgress(int progress) {
        ((ProgressListener) target).onProgress(progress);
    }

    /**
     * Cancellation is ignored and not forwarded to target.
     */
    @Override
    public final void onCancel() {
    }

    @Override
    public final void onStop() {
        ((ProgressListener) target).onStop();
    }

    @Override
    public final void onResult(ConnectionStatus status) {
        ((ResultListener) target).onResult(status);
    }

    /**
     * Accepts only a null or empty name, recording an '_err' event with origin 'auto', the given
     * bundle, both flags true and the current wall-clock time; any other name throws
     * IllegalStateException.
     */
    @Override
    public final void logErrorEvent(String str, Bundle bundle) {
        if (TextUtils.isEmpty(str)) {
            EventRecorder me = (EventRecorder) target;
            ((ServiceContainer) me.container).clock.getClass();
            me.logEvent("auto", "_err", bundle, true, true, System.currentTimeMillis());
            return;
        }
        ((EventRecorder) target).getClass();
        throw new IllegalStateException("Unexpected call on client side");
    }

    @Override
    public final BitMatrix fetch(String contents, int format, int width, int height, Map options) {
        // Only format 15 is accepted. The contents get a leading '0' and go to the CodeFetcher as
        // format 8, e.g. '12345678901' becomes '012345678901'. A null contents string turns into
        // '0null' through String.valueOf.
        int upcAFormat = 15;
        if (format != upcAFormat) {
            throw new IllegalArgumentException(
                    "Can only encode UPC-A, but got ".concat(android.support.v4.media.c_2.barcodeFormatName(format)));
        }
        return ((CodeFetcher) target).fetch(
                "0".concat(String.valueOf(contents)), 8, width, height, options);
    }

    /**
     * No work is done on attach.
     */
    @Override
    public final void onAttach(SizedContainer sizedContainer) {
    }

    /**
     * Reads every row of the query built from the m3_2 target's fields into a map from column 0 to
     * column 1 strings, closing the cursor on every path once it is non-null.
     */
    public final Object readAllRows() {
        m3_2 me = (m3_2) target;
        Cursor query = me.a.query(
                    me.b, m3_2.i,
                    null, null, null);
        // Row counts up to 256 use a compact ArrayMap; larger counts use a HashMap sized to the
        // count with load factor 1.0, e.g. 300 rows give HashMap(300, 1.0f), which holds all 300
        // entries without resizing.
        int length = 256;
        // A null cursor or an empty result yields Collections.emptyMap(), which is immutable.
        if (query == null) {
            return Collections.emptyMap();
        } else {
            try {
                int count = query.getCount();
                if (count == 0) {
                    return Collections.emptyMap();
                }
                Map map = count <= length ? new ArrayMap(count) : new HashMap(count, 1.0f);
                while (query.moveToNext()) {
                    // A repeated key keeps the value from the last row read.
                    map.put(query.getString(0), query.getString(1));
                }
                return map;
            } finally {
                query.close();
            }
        }
    }

    @Override
    public final void onValue(Object object) {
        // Type 0 treats the value as an Integer for an IdentifiedTask, type 1 treats it as a page
        // List for the home screen, and any other type treats it as a Long and runs target as a
        // Runnable.
        final int i = this.type;
        final Object taskObj = target;
        switch (i) {
            case 0: {
                IdentifiedTask me = (IdentifiedTask) (Task) taskObj;
                int taskId = me.taskId;
                final Runnable action = me.action;
                // taskId 0 only casts the value, so a non-Integer throws ClassCastException; every
                // other id also runs the task's action when one is set.
                switch (taskId) {
                    case 0: {
                        Integer valueOf = (Integer) object;
                        return;
                    }
                    default: {
                        Integer valueOf2 = (Integer) object;
                        Runnable runnable = action;
                        if (runnable != null) {
                            runnable.run();
                        }
                        return;
                    }
                }
            }
            case 1: {
                List list = (List) object;
                androidx.recyclerview.widget.LoadHomeDataTask page = (androidx.recyclerview.widget.LoadHomeDataTask) taskObj;
                // When the offset is 0 the list replaces the adapter's items. Otherwise it is appended.
                if (page.offset == 0L) {
                    HistoryAdapter adapter = page.activity.homeAdapter;
                    // Page 0 stores the given list object itself, so later appends add to that
                    // same list.
                    adapter.items = list;
                    adapter.notifyDataSetChanged();
                } else {
                    HistoryAdapter adapter = page.activity.homeAdapter;
                    // A null list on an appended page adds nothing, but finishLoadMore(true) is still
                    // called on the refresh layout.
                    if (list == null) {
                        adapter.getClass();
                    } else {
                        // An adapter without items gets a new list so the page has somewhere to be
                        // appended.
                        if (adapter.items == null) {
                            adapter.items = new ArrayList<>();
                        }
                        // The insert position is the size before appending, e.g. 20 existing items
                        // plus a page of 10 give notifyItemRangeInserted(20, 10).
                        int start = adapter.items.size();
                        adapter.items.addAll(list);
                        adapter.notifyItemRangeInserted(start, list.size());
                    }
                    page.activity.refreshLayout.finishLoadMore(true);
                }
                SmartRefreshLayout refreshLayout = page.activity.refreshLayout;
                // a full page of 10 items means more may follow
                boolean z = list != null && list.size() == 10;
                refreshLayout.setEnableLoadMore(z);
                return;
            }
            default: {
                Long l = (Long) object;
                // A null Runnable target is skipped; the Long value is only cast.
                Runnable r = (Runnable) taskObj;
                if (r != null) {
                    r.run();
                }
                return;
            }
        }
    }

    // Picks the log channel for the level, then formats by argument count.
    public final void dispatchEvent(int n, String message, List arr, boolean show, boolean type) {
        // Level n is shifted by one: 1 is verbose, 2 error, 4 debug and 5 warning, while 3 and any
        // other value use info.
        Object obj = target;
        LogWriter writer;
        switch (n - 1) {
            case 0: {
                LogService log = ((ServiceContainer) ((LogBridge) obj).container).log;
                ServiceContainer.checkLog(log);
                writer = log.verboseLog;
                break;
            }
            case 1: {
                ServiceContainer container = (ServiceContainer) ((LogBridge) obj).container;
                LogService log = container.log;
                ServiceContainer.checkLog(log);
                // Error picks a channel from the two flags: show wins and selects the service log;
                // otherwise type false selects the client log and type true the plain one.
                if (show) {
                    writer = log.serviceErrorLog;
                } else if (!type) {
                    writer = log.clientErrorLog;
                } else {
                    writer = log.errorLog;
                }
                break;
            }
            case 3: {
                LogService log = ((ServiceContainer) ((LogBridge) obj).container).log;
                ServiceContainer.checkLog(log);
                writer = log.debugLog;
                break;
            }
            case 4: {
                ServiceContainer container = (ServiceContainer) ((LogBridge) obj).container;
                LogService log = container.log;
                ServiceContainer.checkLog(log);
                // Same flag precedence as the error branch: show first, then the client log when
                // type is false.
                if (show) {
                    writer = log.serviceWarningLog;
                } else if (!type) {
                    writer = log.clientWarningLog;
                } else {
                    writer = log.warningLog;
                }
                break;
            }
            default: {
                LogService log = ((ServiceContainer) ((LogBridge) obj).container).log;
                ServiceContainer.checkLog(log);
                writer = log.infoLog;
            }
        }
        // Argument count picks the writer call: one goes to logValue(arg, message), two to
        // logTwoValues(arg0, message, arg1), three to logThreeValues(message, ...); zero or more
        // than three log the message alone and drop the arguments.
        int size = arr.size();
        if (size != 1) {
            if (size != 2) {
                if (size != 3) {
                    writer.log(message);
                    return;
                }
                writer.logThreeValues(message, arr.get(0), arr.get(1), arr.get(2));
                return;
            }
            writer.logTwoValues(arr.get(0), message, arr.get(1));
            return;
        }
        writer.logValue(arr.get(0), message);
    }

    public final void checkSession() {
        try {
            // Type 6 checks the analytics session; any other type blocks on the CountDownLatch
            // target until its count reaches zero.
            switch (type) {
                case 6: {
                    SessionTracker me = (SessionTracker) target;
                    me.checkOnWorker();
                    StorageProvider storage =
                            ((ServiceContainer) me.container).storage;
                    ServiceContainer.checkStorage(storage);
                    ((ServiceContainer) me.container).clock.getClass();
                    long currentTime = System.currentTimeMillis();
                    // An expired session is marked pending, but a new session starts only when
                    // this process has foreground importance; otherwise the pending flag stays set
                    // until a later updateSession starts it.
                    if (storage.isSessionExpired(currentTime)) {
                        StorageProvider storage2 =
                            ((ServiceContainer) me.container).storage;
                        ServiceContainer.checkStorage(storage2);
                        storage2.sessionPending.set(true);
                        ActivityManager.RunningAppProcessInfo info =
                                new ActivityManager.RunningAppProcessInfo();
                        ActivityManager.getMyMemoryState(info);
                        int foregroundState =
                                ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                        if (info.importance == foregroundState) {
                            LogService logService =
                                ((ServiceContainer) me.container).log;
                            ServiceContainer.checkLog(logService);
                            logService.debugLog.log("Detected application was in foreground");
                            ((ServiceContainer) me.container).clock.getClass();
                            // Started with engaged false, so no '_aib' value is added.
                            logSessionStart(false, System.currentTimeMillis());
                        }
                    }
                    return;
                }
                default:
                    ((CountDownLatch) target).await();
                    return;
            }
        } catch (InterruptedException e) {
            // Rethrows the InterruptedException as it is, without wrapping or declaring it; await
            // has already cleared the thread's interrupt status.
            throw sneakyThrow(e);
        }
    }

    /**
     * Records activity at the given timestamp, first ending an expired session: it flags a new
     * session as pending and, when clearStateOnNewSession is set, resets the container's session
     * state. Expiry is checked before lastActivityTime is overwritten with timestamp.
     */
    public final void updateSession(boolean engaged, long timestamp) {
        SessionTracker me = (SessionTracker) target;
        me.checkOnWorker();
        me.checkInitialized();
        StorageProvider storage =
                ((ServiceContainer) me.container).storage;
        ServiceContainer.checkStorage(storage);
        if (storage.isSessionExpired(timestamp)) {
            StorageProvider storage2 =
                ((ServiceContainer) me.container).storage;
            ServiceContainer.checkStorage(storage2);
            storage2.sessionPending.set(true);
            ca.b();
            if (((ServiceContainer) me.container).config.isFlagSet(
                    null, Flags.clearStateOnNewSession)) {
                ((ServiceContainer) me.container).sessionState().reset();
            }
        }
        StorageProvider storage3 =
                ((ServiceContainer) me.container).storage;
        ServiceContainer.checkStorage(storage3);
        storage3.lastActivityTime.set(timestamp);
        StorageProvider storage4 =
                ((ServiceContainer) me.container).storage;
        ServiceContainer.checkStorage(storage4);
        // The pending flag may come from this call or from an earlier checkSession; either way the
        // session starts here with the caller's engaged value.
        boolean pending = storage4.sessionPending.get();
        if (pending) {
            logSessionStart(engaged, timestamp);
        }
    }

    /**
     * Starts a session at timestamp only when the container is enabled; a disabled container
     * returns before touching any state, leaving the pending flag set.
     */
    public final void logSessionStart(boolean engaged, long timestamp) {
        SessionTracker me = (SessionTracker) target;
        me.checkOnWorker();
        boolean enabled = ((ServiceContainer) me.container).isEnabled();
        if (!enabled) {
            return;
        }
        StorageProvider storage =
                ((ServiceContainer) me.container).storage;
        ServiceContainer.checkStorage(storage);
        storage.lastActivityTime.set(timestamp);
        ((ServiceContainer) me.container).clock.getClass();
        // Elapsed realtime feeds only the debug message; the stored times use the timestamp
        // argument.
        long elapsed = SystemClock.elapsedRealtime();
        LogService logService =
                ((ServiceContainer) me.container).log;
        ServiceContainer.checkLog(logService);
        logService.debugLog.logValue(Long.valueOf(elapsed), "Session started, time");
        // The session id is the timestamp in whole seconds, e.g. 5_000_999 ms gives 5000. It is
        // set as user property '_sid', stored, and sent in the '_s' event bundle.
        Long valueOf = Long.valueOf(timestamp / 1000);
        EventRecorder me2 =
                ((ServiceContainer) me.container).recorder;
        ServiceContainer.checkRecorder(me2);
        String application = "auto";
        me2.setUserProperty(timestamp, valueOf, application, "_sid");
        StorageProvider storage2 =
                ((ServiceContainer) me.container).storage;
        ServiceContainer.checkStorage(storage2);
        storage2.sessionId.set(valueOf.longValue());
        StorageProvider storage3 =
                ((ServiceContainer) me.container).storage;
        ServiceContainer.checkStorage(storage3);
        // Pending is cleared before the '_s' event is logged.
        storage3.sessionPending.set(false);
        Bundle bundle = new Bundle();
        bundle.putLong("_sid", valueOf.longValue());
        boolean pragma =
                ((ServiceContainer) me.container).config.isFlagSet(null, Flags.sessionEngagement);
        // '_aib' = 1 is added only when the sessionEngagement flag is set and the caller passed
        // engaged true.
        if (pragma) {
            if (engaged) {
                bundle.putLong("_aib", 1L);
            }
        }
        EventRecorder me3 =
                ((ServiceContainer) me.container).recorder;
        ServiceContainer.checkRecorder(me3);
        me3.logEventAt(timestamp, bundle, application, "_s");

        ((a8) z7.j.i.zza()).getClass();
        boolean hasReferrer =
                ((ServiceContainer) me.container).config.isFlagSet(null, Flags.sessionReferrer);
        // With sessionReferrer set and a non-empty stored referrer, a second '_ssr' event carries
        // the referrer as '_ffr' at the same timestamp.
        if (hasReferrer) {
            StorageProvider storage4 =
                    ((ServiceContainer) me.container).storage;
            ServiceContainer.checkStorage(storage4);
            String referrer = storage4.referrer.get();
            boolean empty = TextUtils.isEmpty(referrer);
            if (!empty) {
                Bundle bundle2 = new Bundle();
                bundle2.putString("_ffr", referrer);
                EventRecorder me5 =
                        ((ServiceContainer) me.container).recorder;
                ServiceContainer.checkRecorder(me5);
                me5.logEventAt(timestamp, bundle2, application, "_ssr");
            }
        }
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // Type 8 handles an AppBarLayout target; any other type handles a CollapsingToolbarLayout.
        final int i = this.type;
        WindowInsetsCompat appliedInsets = null;
        final Object taskObj = target;
        switch (i) {
            case 8: {
                AppBarLayout me = (AppBarLayout) taskObj;
                // Insets are stored only when the view fits system windows; otherwise null is
                // stored, so toggling that setting also counts as a change.
                if (ViewCompat.getFitsSystemWindows(me)) {
                    appliedInsets = windowInsetsCompat;
                }
                // Layout is requested only when the stored insets actually change, so identical
                // insets cause no extra pass; the draw flag is recomputed at the same point.
                if (!ObjectsCompat.equals(me.o, appliedInsets)) {
                    me.o = appliedInsets;
                    me.setWillNotDraw(!(me.x != null && me.getTopInset() > 0));
                    me.requestLayout();
                }
                // The insets are returned unconsumed.
                return windowInsetsCompat;
            }
            default: {
                CollapsingToolbarLayout me2 = (CollapsingToolbarLayout) taskObj;
                if (ViewCompat.getFitsSystemWindows(me2)) {
                    appliedInsets = windowInsetsCompat;
                }
                if (!ObjectsCompat.equals(me2.E, appliedInsets)) {
                    me2.E = appliedInsets;
                    me2.requestLayout();
                }
                // This branch returns the insets with their system window insets consumed.
                return windowInsetsCompat.consumeSystemWindowInsets();
            }
        }
    }

    @Override
    public final void onError(Throwable th) {
        final int i = this.type;
        final Object taskObj = target;
        switch (i) {
            case 0:
                ((Task) taskObj).getClass();
                return;
            case 1:
                // Type 1 calls finishLoadMore(false) on the refresh layout. Types 0 and others have no effect
                // beyond a null check.
                SetDefaultHomePageActivity activity = ((androidx.recyclerview.widget.LoadHomeDataTask) taskObj).activity;
                SmartRefreshLayout refreshLayout = activity.refreshLayout;
                final boolean success = false;
                refreshLayout.finishLoadMore(success);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onFailure(Call call, IOException iOException) {
        // timeouts are retried until the request's retry limit is reached
        if (iOException instanceof SocketTimeoutException) {
            // retryCount counts retries already made, so with maxRetries 2 a timing-out request is
            // sent at most three times before onError.
            int retries = ((HttpCallback) target).retryCount;
            HttpCallback me = (HttpCallback) target;
            if (retries < me.request.maxRetries) {
                me.retryCount++;
                HttpCallback me2 = (HttpCallback) target;
                // A new Call is built because an OkHttp Call executes only once; enqueuing this
                // same Dispatcher routes the retry's outcome back here.
                me2.call = me2.request.createCall();
                ((HttpCallback) target).getClass();
                ((HttpCallback) target).call.enqueue(this);
                return;
            }
        }
        // Canceled calls report nothing; other failures and exhausted timeouts reach onError with
        // a null response.
        if (!call.isCanceled()) {
            HttpResult result = HttpResult.error(call, null, iOException);
            ((HttpCallback) target).onError(result);
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        int code = response.code();
        final Object obj = target;
        // Only 404 and codes 500 and above are errors; every other code, including other 4xx and
        // 3xx, continues, e.g. 403 reaches the converter path.
        if (code != 404 && code < 500) {
            HttpCallback callback = (HttpCallback) obj;
            // The target must be a CachedHttpCallback here, not only an HttpCallback.
            CachedHttpCallback me2 = (CachedHttpCallback) callback;
            switch (me2.cacheMode) {
                case 0: {
                    // Cache mode 0 short-circuits a 304: the stored entry is delivered as a
                    // success task, or as an error task when no entry exists, and both are posted
                    // through HttpCallback.post.
                    if (response.code() != 304) {
                        break;
                    }
                    final CacheEntry cache = me2.cacheEntry;
                    CacheResultTask resultTask;
                    if (cache == null) {
                        String cacheKey = me2.request.cacheKey;
                        HttpResult result = HttpResult.error(call, response,
                                new CacheException("the http response code is 304, but the cache with cacheKey = "
                                + cacheKey + " is null or expired!"));
                        resultTask = new CacheResultTask(me2, result, 2);
                    } else {
                        HttpResult result = HttpResult.success(cache.data, call, response);
                        resultTask = new CacheResultTask(me2, result, 3);
                    }
                    HttpCallback.post(resultTask);
                    return;
                }
                default:
                    break;
            }
            try {
                HttpRequest request = ((HttpCallback) obj).request;
                // A request without a converter falls back to fallbackConverter before the null
                // check.
                if (request.converter == null) {
                    request.converter = request.fallbackConverter;
                }
                HttpUtils.checkNotNull(request.converter, "converter == null, do you forget to call Request#converter(Converter<T>) ?");
                ((StringConverter) request.converter).delegate.getClass();
                ResponseBody body = response.body();
                String s;
                if (body == null) {
                    s = null;
                } else {
                    // The entire body is read into one String; a missing body gives null.
                    s = body.string();
                }
                response.close();
                // The cache is saved from the headers and body text before onSuccess runs.
                HttpCallback.saveCache((HttpCallback) obj, response.headers(), s);
                HttpResult result = HttpResult.success(s, call, response);
                ((HttpCallback) obj).onSuccess(result);
            } catch (Throwable e) {
                // Any throwable from reading, caching or onSuccess itself ends in onError with
                // this response.
                callback.onError(HttpResult.error(call, response, e));
            }
            return;
        }
        HttpResult errorResult = HttpResult.error(call, response, new HttpException("network error! http response code is 404 or 5xx!"));
        ((HttpCallback) obj).onError(errorResult);
    }

    /**
     * n is ignored. The latch starts at 1, so checkSession blocks until another holder of target
     * counts it down once.
     */
    public Dispatcher(int n) {
        this.type = 7;
        target = new CountDownLatch(1);
    }

    /**
     * General form taking any type and target; the caller must match them to the methods it will
     * invoke.
     */
    public Dispatcher(int n, Object repository) {
        type = n;
        target = repository;
    }

    /**
     * Type 3 with a non-null AnalyticsService target, checked by AppUtils.checkNotNull.
     */
    public Dispatcher(AnalyticsService repository) {
        type = 3;
        AppUtils.checkNotNull(repository);
        target = repository;
    }

    /**
     * Throws any Throwable without a throws clause. T is inferred as RuntimeException at the call
     * site and the cast is unchecked at runtime, so the original exception propagates unchanged.
     * The return type lets callers write throw sneakyThrow(e).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
