/*
 * Drives Dispatcher against a real ServiceContainer instead of mocks; which behaviour runs depends
 * on its kind number and the target it wraps. Session starts go through a SessionTracker,
 * backgrounding through an ActivityTracker, log routing through a LogBridge, error events through
 * the recorder, and row reading through a table reader. setUp gives each test a fresh container.
 * Every assertion reads back what the code left in it: recorded events in order, storage
 * preferences, config flags and the separate log writers. Process importance is faked through the
 * shadow ActivityManager, and the table reader gets a MatrixCursor from a database whose query
 * returns it on every call.
 */
package app.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.Bundle;
import android.os.Process;

import androidx.activity.DeferredTask;
import androidx.collection.ArrayMap;
import org.robolectric.RuntimeEnvironment;

import analytics.ActivityTracker;
import analytics.BackgroundEvent;
import analytics.EventRecorder;
import analytics.Flags;
import analytics.LogBridge;
import analytics.LogService;
import analytics.ServiceContainer;
import analytics.SessionTracker;
import analytics.StorageProvider;

import com.google.android.gms.internal.measurement.m3_2;
import com.google.android.gms.internal.measurement.o3_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Sessions (Dispatcher 6/7, DeferredTask kind 17), logging, and reading a two-column table. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
    private Context context;
    /**
     * Holds the recorder, config flags, enabled switch, storage and logs that the code under test
     * writes to; setUp rebuilds it before each test, so no state carries between tests.
     */
    private ServiceContainer container;
    private StorageProvider storage;
    private Dispatcher sessions;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        container = new ServiceContainer(context);
        storage = container.storage;
        // Kind 6 over a SessionTracker is the combination whose updateSession and checkSession
        // calls start sessions in these tests.
        sessions = new Dispatcher(6, new SessionTracker(container));
    }

    /**
     * Events are read by position in recording order, so event(0) is the first one recorded during
     * the current test.
     */
    private EventRecorder.Event event(int index) {
        return container.recorder.events.get(index);
    }

    @Test
    public void expiredSessionStartsWithIdEngagementAndReferrer() {
        // With both flags on, the start event should carry _aib, and a second _ssr event should
        // follow carrying the stored referrer.
        container.config.flags.addAll(Arrays.asList(Flags.sessionEngagement, Flags.sessionReferrer));
        storage.referrer.set("utm_source=mail");
        // At timestamp 123_456_789 ms the asserted _sid is 123_456, which is the timestamp divided
        // by 1000.
        sessions.updateSession(true, 123_456_789L);
        assertEquals("_s", event(0).name);
        assertEquals(123_456L, event(0).params.getLong("_sid"));
        assertEquals(1L, event(0).params.getLong("_aib"));
        assertEquals("_ssr", event(1).name);
        assertEquals("utm_source=mail", event(1).params.getString("_ffr"));
        // Starting a session clears the pending marker in storage.
        assertFalse(storage.sessionPending.get());
    }

    @Test
    public void engagementNeedsFlagReferrerNeedsValueNothingWhileActiveOrDisabled() {
        container.config.flags.add(Flags.sessionReferrer);
        // Only the referrer flag is set and no referrer value is stored, so the single event is
        // the session start, and it has no _aib.
        sessions.updateSession(true, 100_000_000L);
        assertEquals(1, container.recorder.events.size());
        assertFalse(event(0).params.containsKey("_aib"));
        // Just 500 ms later the session counts as active, so no second event is recorded.
        sessions.updateSession(true, 100_000_500L);
        assertEquals(1, container.recorder.events.size());
        // With the container disabled, even a gap of 800_000_000 ms records nothing, and the
        // session is left pending in storage.
        container.enabled = false;
        sessions.updateSession(true, 900_000_000L);
        assertEquals(1, container.recorder.events.size());
        assertTrue(storage.sessionPending.get());
    }

    /**
     * Registers this process alone with the shadow ActivityManager at the given importance, so
     * code that looks up its own pid finds that importance.
     */
    private void setImportance(int importance) {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        info.pid = Process.myPid();
        info.importance = importance;
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(info));
    }

    @Test
    public void workerCheckStartsSessionOnlyInForeground() {
        // While the process is in the background, checkSession only marks the session pending; the
        // session starts once importance is foreground.
        setImportance(ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND);
        sessions.checkSession();
        assertTrue(storage.sessionPending.get());
        assertTrue(container.recorder.events.isEmpty());
        setImportance(ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
        sessions.checkSession();
        assertEquals("_s", event(0).name);
        assertFalse(storage.sessionPending.get());

        // A single-argument Dispatcher wraps a CountDownLatch as its target; counting it down
        // first lets checkSession's wait return instead of blocking the test.
        Dispatcher latch = new Dispatcher(0);
        ((CountDownLatch) latch.target).countDown();
        latch.checkSession();
    }

    @Test
    public void goingToBackgroundStopsTimerAndRecordsTime() {
        ActivityTracker tracker = new ActivityTracker(container);
        // Kind 17 runs the BackgroundEvent against the tracker at time 5000. The tracker ends up
        // backgrounded, the stored flag is set, the delayed session task is unscheduled and an _ab
        // event is recorded.
        new DeferredTask(17, new BackgroundEvent(new o3_2(tracker), 5_000L, 77L)).run();
        assertTrue(storage.backgroundPref.get());
        assertTrue(tracker.inBackground);
        assertFalse(tracker.sessionManager.delayedTask.scheduled);
        assertEquals("_ab", event(0).name);

        // The second tracker runs with timestamp logging on and config disabled. Its delayed task
        // is left scheduled, no second event is recorded, and the debug log receives the
        // backgrounding time.
        container.config.flags.add(Flags.BACKGROUND_TIMESTAMP_LOGGING);
        container.config.disabled = true;
        ActivityTracker second = new ActivityTracker(container);
        new DeferredTask(17, new BackgroundEvent(new o3_2(second), 6_000L, 88L)).run();
        assertTrue(second.sessionManager.delayedTask.scheduled);
        assertEquals(1, container.recorder.events.size());
        assertTrue(container.log.debugLog.lines.contains("Application backgrounded at: timestamp_millis: 6000"));
    }

    @Test
    public void levelAndFlagsPickTheWriterAndOneToThreeValuesAreFormatted() {
        // Level picks the writer: 1 is verbose, 4 debug, 5 warning and 9 info, whatever the flags.
        // Level 2 chooses among three error writers by its two booleans.
        Dispatcher logger = new Dispatcher(0, new LogBridge(container));
        LogService log = container.log;
        // One to three values are joined after the message as "msg: a, b, c".
        logger.dispatchEvent(1, "v", Collections.singletonList(1), false, false);
        // At level 2, true/false goes to the service error log and false/false to the client error
        // log.
        logger.dispatchEvent(2, "e", Arrays.asList(1, 2), true, false);
        logger.dispatchEvent(2, "e", Arrays.asList(1, 2, 3), false, false);
        // Four values with the second flag set land in the error log as the bare message, with
        // none of the values appended.
        logger.dispatchEvent(2, "e", Arrays.asList(1, 2, 3, 4), false, true);
        logger.dispatchEvent(4, "d", Collections.emptyList(), false, false);
        logger.dispatchEvent(5, "w", Collections.emptyList(), false, true);
        logger.dispatchEvent(9, "i", Collections.emptyList(), true, true);
        assertEquals(Arrays.asList("v: 1"), log.verboseLog.lines);
        assertEquals(Arrays.asList("e: 1, 2"), log.serviceErrorLog.lines);
        assertEquals(Arrays.asList("e: 1, 2, 3"), log.clientErrorLog.lines);
        assertEquals(Arrays.asList("e"), log.errorLog.lines);
        assertEquals(Arrays.asList("d"), log.debugLog.lines);
        assertEquals(Arrays.asList("w"), log.warningLog.lines);
        assertEquals(Arrays.asList("i"), log.infoLog.lines);
    }

    @Test
    public void emptyErrorNameLogsErrEventAndNamedOneThrows() {
        // With the recorder as target, an empty name records an _err event with origin auto, while
        // any other name throws IllegalStateException.
        Dispatcher errors = new Dispatcher(0, container.recorder);
        errors.logErrorEvent("", new Bundle());
        assertEquals("_err", event(0).name);
        assertEquals("auto", event(0).origin);
        assertThrows(IllegalStateException.class, () -> errors.logErrorEvent("named", new Bundle()));
    }

    /**
     * Wraps the cursor in an anonymous database whose query ignores its arguments, then reads
     * every row of table "flags" through a kind-0 Dispatcher into a map.
     */
    private Map read(MatrixCursor cursor) {
        m3_2.Db db = new m3_2.Db(null) {
            @Override
            public Cursor query(String table, String[] columns, String selection, String[] args, String orderBy) {
                return cursor;
            }
        };
        return (Map) new Dispatcher(0, new m3_2(db, "flags")).readAllRows();
    }

    /**
     * Row n holds "k" + n and "v" + n, so each key is distinct and the map size follows the row
     * count.
     */
    private MatrixCursor rows(int count) {
        MatrixCursor cursor = new MatrixCursor(m3_2.i);
        for (int row = 0; row < count; row++) {
            cursor.addRow(new Object[] {"k" + row, "v" + row});
        }
        return cursor;
    }

    @Test
    public void rowsBecomeArrayMapUpTo256HashMapAboveCursorAlwaysClosed() {
        // 256 rows is the largest count kept as an ArrayMap, 257 switches to a HashMap, and zero
        // rows gives an empty map.
        MatrixCursor small = rows(256);
        MatrixCursor large = rows(257);
        MatrixCursor none = rows(0);
        Map map = read(small);
        assertTrue(map instanceof ArrayMap);
        assertTrue(read(large) instanceof HashMap);
        assertTrue(read(none).isEmpty());
        // Each cursor is closed after reading, whichever map type its size led to.
        assertTrue(small.isClosed() && large.isClosed() && none.isClosed());
    }
}
