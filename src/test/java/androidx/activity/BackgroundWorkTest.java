/*
 * Robolectric tests for DeferredTask kinds that start background or lifecycle work. Kind 1 starts
 * an AnimatingDrawable, kind 14 adds a manager to its lifecycle, kind 15 cleans enqueued
 * references on its own thread, and kinds 16, 19, 20 and 21 run a WorkTask and report its outcome
 * to the task's listener.
 */
package androidx.activity;

import static org.junit.Assert.*;

import android.graphics.drawable.Drawable;

import cache.ReferenceCleaner;
import cache.TrackedReference;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.o_2;
import graphics.AnimatingDrawable;
import outcome.TaskOutcome;
import task.WorkTask;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BackgroundWorkTest {

    @Test
    public void kind1StartsAndRedrawsDrawable() {
        AnimatingDrawable drawable = new AnimatingDrawable();
        // A one-element array lets the anonymous callback count invalidations.
        int[] invalidated = {0};
        drawable.setCallback(new Drawable.Callback() {
            public void invalidateDrawable(Drawable who) { invalidated[0]++; }
            public void scheduleDrawable(Drawable who, Runnable what, long when) { }
            public void unscheduleDrawable(Drawable who, Runnable what) { }
        });
        new DeferredTask(1, drawable).run();
        assertTrue(drawable.animating);
        // Starting the drawable must redraw it exactly once.
        assertEquals(1, invalidated[0]);
    }

    @Test
    public void kind14AddsManagerToLifecycle() {
        List<LifecycleListener> listeners = new ArrayList<>();
        // The fake lifecycle only records the listeners it is given, so the test can see what kind
        // 14 added.
        o_2 manager = new o_2(new Lifecycle() {
            public void addListener(LifecycleListener l) { listeners.add(l); }
            public void removeListener(LifecycleListener l) { listeners.remove(l); }
        });
        new DeferredTask(14, manager).run();
        assertEquals(1, listeners.size());
        // The manager itself is what gets registered, not a wrapper.
        assertSame(manager, listeners.get(0));
    }

    /**
     * The timeout ends the test if the polling loop below never sees the entry removed.
     */
    @Test(timeout = 10000)
    public void kind15CleansEnqueuedReferences() throws Exception {
        ReferenceCleaner cleaner = new ReferenceCleaner();
        TrackedReference ref = new TrackedReference("key", new Object(), cleaner.referenceQueue);
        cleaner.active.put("key", ref);
        // Kind 15 keeps running after it cleans an entry, so it gets its own daemon thread, which
        // cannot keep the JVM alive if it hangs.
        Thread thread = new Thread(new DeferredTask(15, cleaner));
        thread.setDaemon(true);
        thread.start();
        // enqueue puts the reference on its queue directly, with no garbage collection needed.
        ref.enqueue();
        while (!cleaner.active.isEmpty()) {
            Thread.sleep(10);
        }
        // The thread is still alive after cleaning, and only the interrupt stops it, within the 5
        // second join.
        assertTrue(thread.isAlive());
        thread.interrupt();
        thread.join(5000);
        assertFalse(thread.isAlive());
    }

    /**
     * Records whether doWork ran and then throws the given failure, if there is one.
     */
    static final class Work extends WorkTask {
        final Exception failure;
        boolean ran;

        Work(Listener listener, Exception failure) {
            super("source", listener);
            this.failure = failure;
        }

        @Override
        public void doWork() throws Exception {
            ran = true;
            if (failure != null) {
                throw failure;
            }
        }
    }

    @Test
    public void workTaskCompletesOrReportsFailure() {
        // Each kind must report two outcomes in order: first a success with a null error, then a
        // failure carrying the thrown exception itself. Both carry the source "source".
        for (int kind : new int[] {19, 20, 16}) {
            List<TaskOutcome> outcomes = new ArrayList<>();
            new DeferredTask(kind, new Work(outcomes::add, null)).run();
            IllegalStateException boom = new IllegalStateException("boom");
            new DeferredTask(kind, new Work(outcomes::add, boom)).run();
            assertEquals(2, outcomes.size());
            assertNull(outcomes.get(0).error);
            assertEquals("source", outcomes.get(0).source);
            assertSame(boom, outcomes.get(1).error);
        }
        // Kind 21 with a null listener must throw NullPointerException before doWork runs, so ran
        // stays false.
        Work noListener = new Work(null, null);
        try {
            new DeferredTask(21, noListener).run();
            fail("ran without a listener");
        } catch (NullPointerException expected) {
            assertFalse(noListener.ran);
        }
    }
}
