/*
 * Handles uncaught exceptions by walking the throwable and its chain of causes, checking every
 * stack frame against StackTraceFilter. At the first matching frame it records the throwable and
 * sends a crash report, then stops searching. Whether or not anything matched, it then forwards
 * the exception to the handler given at construction, if that handler is not null.
 */
package crash;

import checks.NullChecks;

import com.google.android.gms.internal.measurement.i_2;

import instrument.CrashRecorder;
import instrument.ReportType;
import instrument.StackTraceFilter;

import status.StatusCode;

public final class CrashReporter implements Thread.UncaughtExceptionHandler {
    public static CrashReporter instance;
    public static final String TAG;
    public static final StatusCode errorCode;

    static {
        errorCode = new StatusCode(27,0);
        TAG = CrashReporter.class.getCanonicalName();
    }

    /**
     * Receives every exception after the check, matched or not; when null, nothing is forwarded.
     */
    public final Thread.UncaughtExceptionHandler defaultHandler;

    public CrashReporter(final Thread.UncaughtExceptionHandler defaultHandler) {
        this.defaultHandler = defaultHandler;
    }

    @Override
    public final void uncaughtException(final Thread thread, final Throwable throwable) {
        NullChecks.checkParameter(thread, "t");
        NullChecks.checkParameter(throwable, "e");
        // Holds the throwable examined last, so a throwable whose getCause returns itself ends the
        // walk instead of repeating forever.
        Throwable previous = null;
        Throwable current = throwable;
        // Reports once as soon as any frame in the cause chain matches
        search:
        while (current != null && current != previous) {
            final StackTraceElement[] stackTrace = current.getStackTrace();
            NullChecks.checkValue(stackTrace, "t.stackTrace");
            for (final StackTraceElement stackTraceElement : stackTrace) {
                NullChecks.checkValue(stackTraceElement, "element");
                if (StackTraceFilter.matches(stackTraceElement)) {
                    // Records and reports the top-level throwable passed in, not the cause whose
                    // frame matched.
                    CrashRecorder.record(throwable);
                    i_2.c(throwable, ReportType.CrashReport).b();
                    break search;
                }
            }
            previous = current;
            // A null cause ends the walk with no report when nothing matched.
            current = current.getCause();
        }
        // Runs after the search in every case, so reporting never replaces the chained handler.
        final Thread.UncaughtExceptionHandler defaultHandler = this.defaultHandler;
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, throwable);
        }
    }
}
