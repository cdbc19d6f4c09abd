package com.garralia.gigabro;

import android.app.Application;
import android.provider.Settings;

import java.util.UUID;

import core.AppInfo;
import storage.PreferenceStore;

public class MyApp extends Application {

    public static MyApp instance;

    public PreferenceStore preferences;

    /**
     * The one base URL of the app's REST server; tests and runs point it elsewhere through the
     * system property.
     */
    public static String baseUrl() {
        return System.getProperty("gigabro.baseUrl", "https://www.webapp.example/");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        preferences = new PreferenceStore(this, "app_preferences");
        // The install id is made once and kept, so the server sees the same device each start.
        String uniqueId = preferences.getString("key_unique_id", "");
        if (uniqueId.isEmpty()) {
            uniqueId = UUID.randomUUID().toString();
            preferences.putString("key_unique_id", uniqueId);
        }
        AppInfo.uniqueId = uniqueId;
        AppInfo.clientId = getPackageName();
        String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        AppInfo.clientKey = androidId == null ? "" : androidId;
    }
}
