package app.common;

import com.garralia.gigabro.MyApp;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import app.signin.GoogleAuthClient;
import callback.AccountCallback;

/**
 * Holds the Google sign-in client and the callback that receives the signed-in account
 * (LoginActivity routes the result of request 1000 to it).
 */
public final class GoogleLoginHelper {

    private static GoogleLoginHelper instance;

    public Object client;
    public AccountCallback callback;

    public static GoogleLoginHelper getInstance() {
        if (instance == null) {
            instance = new GoogleLoginHelper();
            instance.client = new GoogleAuthClient(MyApp.instance, GoogleSignInOptions.DEFAULT_SIGN_IN);
        }
        return instance;
    }
}
