package app.error;

/**
 * Shared across throws, so its trace is fixed to an empty array.
 */
public final class SharedException extends StacklessException {

    // Single shared instance, carrying an empty stack trace.
    public static final SharedException instance = new SharedException();

    static {
        instance.setStackTrace(emptyStackTrace);
    }
}
