package core;

/**
 * Ids of this install, set by MyApp at start (adId and value by the analytics pieces).
 */
public final class AppInfo {
    public static String clientId = "";
    public static String clientKey = "";
    public static String uniqueId = "";
    public static String adId = "";
    public static String value = "";

    private AppInfo() {
    }
}
