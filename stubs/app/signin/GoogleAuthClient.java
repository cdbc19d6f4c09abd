// Stand-in for the sign-in library's GoogleSignInClient: holds the context and options; the sign-in
// intent it leads to is answered by the stand-in SignInHubActivity.
package app.signin;

import android.content.Context;

import app.api.ApiOptions;

public class GoogleAuthClient {

    // 4: the sign-in activity is available (1 none, 3 fallback; 0 unset)
    public static final int MODE_ACTIVITY = 4;

    public final Context context;
    public final ApiOptions options;

    public GoogleAuthClient(Context context, ApiOptions options) {
        this.context = context;
        this.options = options;
    }

    public int getSignInMode() {
        return MODE_ACTIVITY;
    }
}
