// Stand-in for the analytics library's storage: the session values kept in its own SharedPreferences file.
package analytics;

import android.content.Context;
import android.content.SharedPreferences;

public final class StorageProvider {
    /** A session ends after 30 minutes without activity. */
    public static final long SESSION_TIMEOUT_MILLIS = 30 * 60 * 1000L;

    public final ServiceContainer container;
    private final SharedPreferences preferences;

    public final BooleanValue sessionPending = new BooleanValue("session_pending");
    public final BooleanValue backgroundPref = new BooleanValue("background");
    public final LongValue lastActivityTime = new LongValue("last_activity_time");
    public final LongValue sessionId = new LongValue("session_id");
    public final StringValue referrer = new StringValue("referrer");

    public StorageProvider(Context context, ServiceContainer container) {
        this.container = container;
        this.preferences = context.getSharedPreferences("analytics_storage", Context.MODE_PRIVATE);
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    /** Expired when the last activity lies more than the timeout before {@code now}. */
    public boolean isSessionExpired(long now) {
        // In this stub the session timeout is fixed at 30 minutes, whereas the analytics library
        // lets the app change it (30 minutes is only its default).
        return now - lastActivityTime.get() > SESSION_TIMEOUT_MILLIS;
    }

    public final class BooleanValue {
        private final String key;

        BooleanValue(String key) {
            this.key = key;
        }

        public boolean get() {
            return preferences.getBoolean(key, false);
        }

        public void set(boolean value) {
            preferences.edit().putBoolean(key, value).apply();
        }
    }

    public final class LongValue {
        private final String key;

        LongValue(String key) {
            this.key = key;
        }

        public long get() {
            return preferences.getLong(key, 0L);
        }

        public void set(long value) {
            preferences.edit().putLong(key, value).apply();
        }
    }

    public final class StringValue {
        private final String key;

        StringValue(String key) {
            this.key = key;
        }

        public String get() {
            return preferences.getString(key, null);
        }

        public void set(String value) {
            preferences.edit().putString(key, value).apply();
        }
    }
}
