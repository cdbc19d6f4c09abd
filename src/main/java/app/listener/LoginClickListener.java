/*
 * Drives login screen clicks by mode. Mode 0 handles the account step: it sends an email check
 * request or starts Google sign-in. Mode 1 handles the password step: it requires passwordToggle
 * to be selected, then sends the login request, or it opens the reset-password dialog. Any other
 * mode flips the clicked view's selected flag, the kind of state mode 1 checks. Server replies
 * return through LoginCallback bound to the activity.
 */
package app.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.activity.ComponentActivity;

import com.garralia.gigabro.MyApp;
import com.garralia.gigabro.R;
import com.garralia.gigabro.entity.LoginUser;
import com.garralia.gigabro.entity.http.ObjectHttpResultInfo;
import com.garralia.gigabro.ui.LoginActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import app.api.ApiOptions;
import app.auth.SignInApiHolder;
import app.common.GoogleLoginHelper;
import app.password.ResetPasswordDialog;
import app.signin.GoogleAuthClient;
import app.login.UserSession;
import app.util.AppUtils;
import callback.AccountCallback;
import core.AppInfo;
import request.HttpRequest;

import java.util.HashMap;

public final class LoginClickListener implements View.OnClickListener {
    public final int mode;
    public final LoginActivity activity;

    public LoginClickListener(LoginActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                if (view.getId() == R.id.tv_next) {
                    if (this.activity.validateAccount(true)) {
                        // Check-email step: this runs only when validateAccount(true) passes. The
                        // text watcher calls the same check with false on each keystroke.
                        HttpRequest request = new HttpRequest(MyApp.baseUrl().concat("browser/center/user/checkEmail"));
                        // Marked as not needing login, as is the login request below.
                        request.needLogin = false;
                        request.params.put("email", this.activity.accountText);
                        // Mode 1 of LoginCallback handles the Boolean check-email reply. The
                        // login request below uses mode 2 for its LoginUser reply.
                        com.bumptech.glide.RequestSender.send(request, new ObjectHttpResultInfo<>(Boolean.class), new LoginCallback(this.activity, 1));
                    }
                    return;
                } else if (view.getId() == R.id.btn_google_login) {
                    GoogleLoginHelper helper = GoogleLoginHelper.getInstance();
                    ComponentActivity hostActivity = this.activity.self;
                    // Registered on the shared helper before the sign-in screen is launched.
                    helper.callback = new AccountCallback(11, this);
                    GoogleAuthClient client = (GoogleAuthClient) helper.client;
                    int signInMode = client.getSignInMode();
                    if (signInMode == 0) {
                        throw null;
                    }
                    ApiOptions apiOptions = client.options;
                    Context context = client.context;
                    Intent intent;
                    // Pick the sign-in intent that matches the client's implementation mode
                    switch (signInMode - 1) {
                        case 2:
                            GoogleSignInOptions options = (GoogleSignInOptions) apiOptions;
                            SignInApiHolder.logger.log("getFallbackSignInIntent()", new Object[0]);
                            intent = SignInApiHolder.createSignInIntent(context, options);
                            intent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
                            break;
                        case 3:
                            intent = SignInApiHolder.createSignInIntent(context, (GoogleSignInOptions) apiOptions);
                            break;
                        default:
                            GoogleSignInOptions options2 = (GoogleSignInOptions) apiOptions;
                            SignInApiHolder.logger.log("getNoImplementationSignInIntent()", new Object[0]);
                            intent = SignInApiHolder.createSignInIntent(context, options2);
                            intent.setAction("com.google.android.gms.auth.NO_IMPL");
                            break;
                    }
                    // Request code 1000 lets the host activity's onActivityResult tell this
                    // sign-in result apart from others.
                    hostActivity.startActivityForResult(intent, 1000);
                    return;
                } else {
                    return;
                }
            case 1:
                if (view.getId() == R.id.tv_next) {
                    // Checked before validation, so an unselected toggle blocks login even with a
                    // valid password and only shows the tip.
                    if (!this.activity.passwordToggle.isSelected()) {
                        AppUtils.showToast(R.string.login_agree_privacy_tip);
                        return;
                    }
                    if (this.activity.validatePassword(true)) {
                        HttpRequest request = new HttpRequest(MyApp.baseUrl().concat("browser/center/user/login"));
                        request.needLogin = false;
                        HashMap params = request.params;
                        params.put("email", this.activity.accountText);
                        // The password is sent through d_2.md5, never as the raw field value.
                        params.put("passwd", com.bumptech.glide.d_2.md5(this.activity.passwordText));
                        // Besides the credentials, the request carries device identifiers and,
                        // under cookie, a value from UserSession.generateUniqueId.
                        params.put("androidId", com.bumptech.glide.d_2.androidId());
                        params.put("uniqueId", AppInfo.uniqueId);
                        UserSession.getInstance().getClass();
                        params.put("cookie", UserSession.generateUniqueId());
                        com.bumptech.glide.RequestSender.send(request, new ObjectHttpResultInfo<>(LoginUser.class), new LoginCallback(this.activity, 2));
                    }
                    return;
                } else if (view.getId() == R.id.tv_forgot_password) {
                    // The dialog is shown through the activity's fragment manager, and no request
                    // is sent here.
                    AppUtils.showDialog(new ResetPasswordDialog(), this.activity.getSupportFragmentManager());
                    return;
                } else {
                    return;
                }
            default:
                // Any mode other than 0 or 1 only toggles the clicked view's selected flag.
                view.setSelected(!view.isSelected());
                return;
        }
    }
}
