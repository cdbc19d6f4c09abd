// Stand-in for the SDK's global context holder: the application and its id.
package platform;

import android.content.Context;

import com.garralia.gigabro.MyApp;

public final class Sdk {
    private Sdk() {
    }

    public static Context getApplicationContext() {
        return MyApp.instance;
    }

    public static String getAppId() {
        return getApplicationContext().getPackageName();
    }
}
