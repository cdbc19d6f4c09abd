// Stand-in for the SDK's settings store: the settings fetched for each app id.
package settings;

import java.util.HashMap;
import java.util.Map;

public final class SettingsRepository {
    public static final Map<String, AppSettings> stored = new HashMap<>();

    private SettingsRepository() {
    }

    public static synchronized AppSettings find(String appId) {
        return stored.get(appId);
    }
}
