// Stand-in for the sign-in library's internal intent factory: builds the sign-in intent, which the
// stand-in SignInHubActivity answers.
package app.auth;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import app.signin.SignInHubActivity;

public final class SignInApiHolder {

    public static final Logger logger = new Logger();

    private SignInApiHolder() {
    }

    /**
     * Options go unused here; the library puts them into the intent as a sign-in configuration.
     */
    public static Intent createSignInIntent(Context context, GoogleSignInOptions options) {
        Intent intent = new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
        intent.setClass(context, SignInHubActivity.class);
        return intent;
    }

    public static final class Logger {
        public void log(String message, Object... args) {
            Log.d("SignInApi", args.length == 0 ? message : String.format(message, args));
        }
    }
}
