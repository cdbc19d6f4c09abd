/*
 * Checks that CrashReporter forwards every uncaught throwable it gets to the handler it wraps, and
 * adds a crash to CrashRecorder.recorded only when a throwable in its cause chain carries the
 * app's frames. The test feeds one crash with no such frames, then one whose cause has them.
 */
package crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import instrument.CrashRecorder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CrashReporterTest {
    private final List<Throwable> passedOn = new ArrayList<>();
    private CrashReporter reporter;

    @Before
    public void setUp() {
        // CrashRecorder.recorded is static and shared across tests, so it is emptied first;
        // otherwise an earlier crash would break the isEmpty and list checks.
        CrashRecorder.recorded.clear();
        // The wrapped handler only collects what it receives, so passedOn shows exactly what the
        // reporter forwarded and in what order.
        reporter = new CrashReporter((thread, throwable) -> passedOn.add(throwable));
    }

    /**
     * Replaces the trace with one frame per class name, in the given order, so the reporter sees
     * only these classes; two names give a two-frame trace.
     */
    private static Throwable withFrames(Throwable throwable, String... classNames) {
        StackTraceElement[] frames = new StackTraceElement[classNames.length];
        for (int i = 0; i < classNames.length; i++) {
            frames[i] = new StackTraceElement(classNames[i], "run", "X.java", 1);
        }
        throwable.setStackTrace(frames);
        return throwable;
    }

    @Test
    public void crashIsRecordedOnceWhenCauseChainMatchesAndAlwaysPassedOn() {
        Throwable other = withFrames(new RuntimeException("other"), "java.lang.Thread");
        reporter.uncaughtException(Thread.currentThread(), other);
        assertTrue(CrashRecorder.recorded.isEmpty());
        Throwable cause = withFrames(new IllegalStateException("inner"),
                "com.garralia.gigabro.ui.WebActivity", "com.garralia.gigabro.MyApp");
        // The outer throwable has only a Thread frame and the app frames sit on its cause, so
        // recording it shows the reporter looks past the top throwable.
        Throwable crash = withFrames(new RuntimeException("outer", cause), "java.lang.Thread");
        reporter.uncaughtException(Thread.currentThread(), crash);
        assertEquals(Arrays.asList(crash), CrashRecorder.recorded);
        // Both throwables reach the wrapped handler in arrival order, including the one that was
        // not recorded.
        assertEquals(Arrays.asList(other, crash), passedOn);
    }
}
