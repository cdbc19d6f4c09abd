// Stand-in for the analytics library's feature flag names, read through ServiceContainer.Config.isFlagSet.
package analytics;

public final class Flags {
    public static final String clearStateOnNewSession = "clear_state_on_new_session";
    public static final String sessionEngagement = "session_engagement";
    public static final String sessionReferrer = "session_referrer";
    public static final String BACKGROUND_TIMESTAMP_LOGGING = "background_timestamp_logging";

    private Flags() {
    }
}
