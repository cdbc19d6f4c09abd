/*
 * Runs one of many unrelated deferred actions chosen by kind, with target as its only input: each
 * branch casts target to the type it needs and acts on it, such as a back press, view and drawable
 * updates, browser-history writes, loading the ad ID, a reference-cleaning loop, a background
 * analytics event or a work task that reports to a listener. The object holds no state beyond kind
 * and target. Every branch but the cleaning loop finishes after one pass.
 */
package androidx.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.customview.widget.ViewDragHelper;
import androidx.room.RoomDatabase;
import androidx.room.r0_2;

import ads.AdIdClient;

import analytics.ActivityTracker;
import analytics.BackgroundEvent;
import analytics.EventRecorder;
import analytics.Flags;
import analytics.LogService;
import analytics.ServiceContainer;
import analytics.SessionManager;
import analytics.StorageProvider;

import app.listener.HttpCallback;
import app.main.HomeFragment;
import app.main.HomeViewModel;

import cache.ReferenceCleaner;
import cache.TrackedReference;
import cache.ValueHolder;

import com.garralia.gigabro.db.AppDataBase;
import com.garralia.gigabro.db.dao.BrowserHistoryDao;
import com.garralia.gigabro.entity.BrowserHistoryInfo;
import com.garralia.gigabro.ui.ClearDataActivity;
import com.garralia.gigabro.ui.MainActivity;
import com.garralia.gigabro.ui.main.view.WebLoadingView;
import com.bumptech.glide.o_2;
import com.google.android.gms.internal.measurement.o3_2;
import com.google.android.gms.internal.measurement.w9;
import com.google.android.gms.internal.measurement.x9;

import graphics.AnimatingDrawable;

import core.AppInfo;

import java.util.Calendar;
import java.util.Objects;

import outcome.TaskOutcome;

import scheduler.DelayedJob;

import task.BaseTask;
import task.WorkTask;

/**
 * Dispatches on kind, casting target per kind, so a wrongly typed target throws when run.
 * Kinds 16, 18 and those above 20 take the default path.
 */
public final class DeferredTask implements Runnable
{

    // Loads the identifier through AdIdClient and stores it in AppInfo.
    private void loadAdId()
    {
        // Ends with AppInfo.adId holding the looked-up string, or an empty string when the lookup
        // throws or yields a null holder; a lookup exception is printed, not rethrown.
        Context context = (Context)target;
        String s;
        ValueHolder holder;
        try
        {
            holder = AdIdClient.getAdIdInfo(context);
        }
        catch(Exception exception)
        {
            holder = null;
            exception.printStackTrace();
        }
        if(holder != null)
            try
            {
                s = (String)holder.value;
            }
            catch(NullPointerException nullpointerexception)
            {
                nullpointerexception.printStackTrace();
                s = "";
            }
        else
            s = "";
        // The write happens under the AppInfo class lock, the same monitor that any reader
        // synchronizing on AppInfo.class takes.
        synchronized(AppInfo.class)
        {
            AppInfo.adId = s;
        }
    }

    @Override
    public final void run()
    {
        switch(kind)
        {
        case 0:
            try
            {
                // The activity's default back press (the dispatcher falls back to it with no enabled callback).
                ((ComponentActivity)target).onBackPressed();
            }
            catch(IllegalStateException illegalstateexception)
            {
                // Only an exception with exactly this message is swallowed, so a back press after
                // state is saved becomes a no-op; any other IllegalStateException, including one
                // with a null message, propagates.
                if(!TextUtils.equals(illegalstateexception.getMessage(), "Can not perform this action after onSaveInstanceState"))
                    throw illegalstateexception;
            }
            return;

        case 1:
            AnimatingDrawable animatingDrawable = (AnimatingDrawable)target;
            // Starts the animation, then invalidates the drawable so it is redrawn.
            animatingDrawable.animate(true);
            animatingDrawable.invalidateSelf();
            return;

        case 2:
            ((View)target).setNestedScrollingEnabled(true);
            return;

        case 3:
            // setDragState is package-private; abort() ends in the same idle state.
            ((ViewDragHelper)target).abort();
            return;

        case 4:
            ((androidx.drawerlayout.widget.e_2)target).a();
            return;

        case 5:
            r0_2 liveData = (r0_2)target;
            boolean hasActiveObservers = liveData.hasActiveObservers();
            // compareAndSet runs before the observer check, so f becomes true even when no
            // observer is active, and only the run that flips it from false can submit i; later
            // runs with f already true do nothing.
            if(liveData.f.compareAndSet(false, true) && hasActiveObservers)
            {
                // The executor is picked by b: the transaction executor when true, else the query
                // executor.
                RoomDatabase database = liveData.a;
                (liveData.b ? database.getTransactionExecutor() : database.getQueryExecutor()).execute(liveData.i);
            }
            return;

        case 6:
            // The entry is stamped with the current time before the calendar is moved back to
            // midnight, so this order must stay.
            Calendar calendar = Calendar.getInstance();
            BrowserHistoryInfo browserhistoryinfo = new BrowserHistoryInfo();
            android.support.v4.media.h_2 pageVisit = (android.support.v4.media.h_2)target;
            browserhistoryinfo.setUrl((String)pageVisit.k);
            browserhistoryinfo.setTime(calendar.getTimeInMillis());
            // Fields 11 to 14 are Calendar.HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND; zeroing
            // them makes l the start of the current day in the default time zone, e.g. a visit at
            // 14:30:05.250 gives l at 00:00:00.000 of that date.
            calendar.set(11, 0);
            calendar.set(12, 0);
            calendar.set(13, 0);
            calendar.set(14, 0);
            long l = calendar.getTimeInMillis();
            BrowserHistoryDao browserhistorydao = AppDataBase.getInstance((Context)pageVisit.j).browserHistoryDao();
            // Looks for an entry with the same URL between l and l + 0x5265c00 (86,400,000 ms).
            BrowserHistoryInfo browserhistoryinfo1 = browserhistorydao.loadBrowserHistory(l, 0x5265c00L + l, browserhistoryinfo.getUrl());
            // A match found there is deleted before the insert, so the new entry with the current
            // time takes its place.
            if(browserhistoryinfo1 != null)
                browserhistorydao.delete(browserhistoryinfo1);
            // The id comes from the value insert returns.
            browserhistoryinfo.setId(browserhistorydao.insert(browserhistoryinfo));
            return;

        case 7:
            // Calls clear on the history DAO, using the activity's self field as the database
            // context.
            AppDataBase.getInstance(((ClearDataActivity)target).self).browserHistoryDao().clear();
            return;

        case 8:
            AppDataBase.getInstance(((MainActivity)target).self).browserHistoryDao();
            return;

        case 9:
            ((DelayedJob)target).perform();
            return;

        case 10:
            ((HomeFragment)target).quitFullScreenButton.setVisibility(View.GONE);
            return;

        // The target is an HttpCallback whose own target field holds the HomeViewModel that
        // reloads its data.
        case 11:
            ((HomeViewModel)((HttpCallback)target).target).loadHomeData();
            return;

        case 12:
            // Hides the view, cancels its rotation animator and removes any loadingTask still
            // queued on it.
            WebLoadingView webloadingview = (WebLoadingView)target;
            webloadingview.setVisibility(View.GONE);
            webloadingview.rotateAnimator.cancel();
            webloadingview.removeCallbacks(webloadingview.loadingTask);
            return;

        case 13:
            loadAdId();
            return;

        case 14:
            o_2 manager = (o_2)target;
            manager.k.g(manager);
            return;

        case 15:
            // This kind returns only when interrupted. It blocks on the reference queue and cleans
            // each enqueued reference in turn.
            ReferenceCleaner cleaner = (ReferenceCleaner)target;
            do
                try
                {
                    do
                    {
                        // remove() blocks until a reference is queued; each one is cast to
                        // TrackedReference before cleanup.
                        cleaner.cleanupReference((TrackedReference)cleaner.referenceQueue.remove());
                    } while(true);
                }
                catch(InterruptedException interruptedexception)
                {
                    // The interrupt flag is restored, and the thread stops cleaning.
                    Thread.currentThread().interrupt();
                    return;
                }
            while(true);

        case 17:
            {
                BackgroundEvent event = (BackgroundEvent)target;
                o3_2 tracker = event.tracker;
                long time = event.time;
                ((ActivityTracker)tracker.k).checkThread();
                LogService logService = ((ServiceContainer)((ActivityTracker)tracker.k).service).log;
                ServiceContainer.checkLog(logService);
                logService.verboseLog.log("Application going to the background");
                StorageProvider storage = ((ServiceContainer)((ActivityTracker)tracker.k).service).storage;
                ServiceContainer.checkStorage(storage);
                // The thread check, verbose log, background preference and inBackground flag are
                // all set before the config check, so they happen even when the config reports
                // disabled.
                storage.backgroundPref.set(true);
                ActivityTracker activityTracker = (ActivityTracker)tracker.k;
                activityTracker.checkThread();
                activityTracker.inBackground = true;
                // Only when the config is not disabled is the session's delayed task cancelled and
                // the session updated with the event's elapsed time.
                if(!((ServiceContainer)((ActivityTracker)tracker.k).service).config.isDisabled())
                {
                    SessionManager sessionManager = ((ActivityTracker)tracker.k).sessionManager;
                    long elapsedTime = event.elapsedTime;
                    sessionManager.delayedTask.cancel();
                    ((ActivityTracker)tracker.k).sessionManager.update(false, false, elapsedTime);
                }
                // Throws NullPointerException if zza() returns null, before any timestamp is
                // logged.
                Objects.requireNonNull((x9)w9.j.i.zza());
                // With this flag set, the background time goes only to the debug log; otherwise
                // the recorder logs an event at that time with an empty bundle and the strings
                // "auto" and "_ab".
                if(((ServiceContainer)((ActivityTracker)tracker.k).service).config.isFlagSet(null, Flags.BACKGROUND_TIMESTAMP_LOGGING))
                {
                    LogService backgroundLog = ((ServiceContainer)((ActivityTracker)tracker.k).service).log;
                    ServiceContainer.checkLog(backgroundLog);
                    backgroundLog.debugLog.logValue(Long.valueOf(time), "Application backgrounded at: timestamp_millis");
                }
                else
                {
                    EventRecorder eventLogger = ((ServiceContainer)((ActivityTracker)tracker.k).service).recorder;
                    ServiceContainer.checkRecorder(eventLogger);
                    eventLogger.logEventAt(time, new Bundle(), "auto", "_ab");
                }
                return;
            }

        case 19:
            {
                WorkTask workTask = (WorkTask)target;
                BaseTask baseTask = workTask;
                // A missing listener fails here with NullPointerException before any work runs,
                // not later inside the catch.
                Objects.requireNonNull(baseTask.listener);
                try
                {
                    workTask.doWork();
                }
                catch(Throwable throwable)
                {
                    // Any Throwable from doWork, errors included, is reported as a failed outcome
                    // with source and the throwable, and complete() is skipped; complete() runs
                    // only when doWork returns normally.
                    TaskOutcome failure = TaskOutcome.failed(baseTask.source, null, throwable);
                    baseTask.listener.onResult(failure);
                    return;
                }
                baseTask.complete();
                return;
            }

        case 20:
            {
                // Same steps as kind 19 and the default branch.
                WorkTask workTask = (WorkTask)target;
                BaseTask baseTask = workTask;
                Objects.requireNonNull(baseTask.listener);
                try
                {
                    workTask.doWork();
                }
                catch(Throwable throwable)
                {
                    TaskOutcome failure = TaskOutcome.failed(baseTask.source, null, throwable);
                    baseTask.listener.onResult(failure);
                    return;
                }
                baseTask.complete();
                return;
            }

        default:
            {
                WorkTask workTask = (WorkTask)target;
                BaseTask baseTask = workTask;
                Objects.requireNonNull(baseTask.listener);
                try
                {
                    workTask.doWork();
                }
                catch(Throwable throwable)
                {
                    TaskOutcome failure = TaskOutcome.failed(baseTask.source, null, throwable);
                    baseTask.listener.onResult(failure);
                    return;
                }
                baseTask.complete();
                return;
            }
        }
    }

    /**
     * The target's type must match the cast that run applies for this kind.
     */
    public DeferredTask(int kind, Object target)
    {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Fixes kind 2, so running the task re-enables nested scrolling on the view.
     */
    public DeferredTask(View view)
    {
        this.kind = 2;
        this.target = view;
    }


    public final int kind;
    public final Object target;
}
