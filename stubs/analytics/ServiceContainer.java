// Stand-in for the analytics library's service container: holds the log, storage, event recorder and flag
// configuration one app-measurement instance shares (the library's measurement. names point here too).
package analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.HashSet;
import java.util.Set;

public final class ServiceContainer {

    /** Flags switched on for this container; {@link #isFlagSet} answers from it. */
    public static final class Config {
        public final Set<String> flags = new HashSet<>();
        /** Set when session tracking is turned off. */
        public boolean disabled;

        public boolean isFlagSet(String packageName, String flag) {
            return flags.contains(flag);
        }

        public boolean isDisabled() {
            return disabled;
        }
    }

    /** Per-session state, cleared when a new session starts under clearStateOnNewSession. */
    public static final class SessionState {
        public final Bundle values = new Bundle();

        public void reset() {
            values.clear();
        }
    }

    public final LogService log = new LogService();
    public final StorageProvider storage;
    public final EventRecorder recorder = new EventRecorder(this);
    public final Config config = new Config();
    /** The wall clock; callers read System.currentTimeMillis() themselves. */
    public final Object clock = new Object();
    private final SessionState sessionState = new SessionState();
    /** Whether collection is on; a disabled container starts no session. */
    public boolean enabled = true;

    public ServiceContainer(Context context) {
        storage = new StorageProvider(context, this);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public SessionState sessionState() {
        return sessionState;
    }

    public static void checkLog(LogService log) {
        checkCreated(log);
    }

    public static void checkStorage(StorageProvider storage) {
        checkCreated(storage);
    }

    public static void checkRecorder(EventRecorder recorder) {
        checkCreated(recorder);
    }

    private static void checkCreated(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
