// Stand-in for the SDK's per-app settings values; DEFAULT is handed out as a copy when none are stored.
package settings;

import java.util.HashMap;
import java.util.Map;

public final class Config {
    public static final Config DEFAULT = new Config();

    public final Map<String, Object> values = new HashMap<>();

    public Config copy() {
        Config copy = new Config();
        copy.values.putAll(values);
        return copy;
    }
}
