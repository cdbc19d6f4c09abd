/*
 * Base checked exception that never captures a stack trace, since the final fillInStackTrace
 * records nothing.
 */
package app.error;

public abstract class StacklessException extends Exception {

    /**
     * True when the JVM runs with the surefire test class path property set.
     */
    public static final boolean isTestRun =
        System.getProperty("surefire.test.class.path") != null;

    public static final StackTraceElement[] emptyStackTrace = {};


    @Override
    public final synchronized Throwable fillInStackTrace() {
        return null;
    }
}
