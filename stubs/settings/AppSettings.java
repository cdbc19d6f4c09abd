// Stand-in for the SDK's stored settings of one app.
package settings;

public final class AppSettings {
    public final Config config;

    public AppSettings(Config config) {
        this.config = config;
    }
}
