/*
 * Handles the answers to login-screen requests, chosen by kind. Kind 1 answers whether an account
 * may register: it sets the account tip and then switches the login mode. Every other kind reads
 * the answer as a LoginUser, saves it on the session and closes the screen. Failures are ignored.
 */
package app.listener;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.transition.e0_2;

import com.garralia.gigabro.R;
import com.garralia.gigabro.entity.LoginUser;
import com.garralia.gigabro.entity.http.BaseHttpResultInfo;
import com.garralia.gigabro.entity.http.ObjectHttpResultInfo;
import com.garralia.gigabro.ui.LoginActivity;

import app.login.UserSession;

public final class LoginCallback extends e0_2 {

    public final int kind;

    public final LoginActivity activity;

    public LoginCallback(LoginActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    /**
     * A failed request leaves the login screen unchanged.
     */
    @Override
    public void onFailure() {

    }

    @Override
    public void onResult(BaseHttpResultInfo b) {
        switch (this.kind) {
            case 0:
                handleResult((ObjectHttpResultInfo) b);
                break;
            case 1:
                handleResult((ObjectHttpResultInfo) b);
                break;
            default:
                handleResult((ObjectHttpResultInfo) b);
                break;
        }
    }

    public void handleResult(ObjectHttpResultInfo resultInfo) {
        switch (this.kind) {
            case 0:
                // A success without a user saves nothing and keeps the screen open.
                if (resultInfo.isSuccess()) {
                    LoginUser user = (LoginUser) resultInfo.data();
                    if (user != null) {
                        UserSession.getInstance().saveLoginUser(user);
                        this.activity.finish();
                    }
                }
                break;
            case 1:
                if (resultInfo.isSuccess()) {
                    Boolean allowReg = (Boolean) resultInfo.data();
                    // Only an explicit false shows the register tip.
                    if (Boolean.FALSE.equals(allowReg)) {
                        final String fmt = activity.getString(R.string.register_tip_fmt, activity.accountText);
                        final SpannableStringBuilder builder = new SpannableStringBuilder(fmt);

                        // The green span covers characters 0 up to the account's length. With an
                        // 11-character account, the first 11 characters of the formatted tip are
                        // colored.
                        final int len = activity.accountText.length();
                        final ForegroundColorSpan span = new ForegroundColorSpan(
                                activity.getResources().getColor(R.color.text_green));
                        builder.setSpan(span, 0, len, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                        activity.accountTip.setText(builder);
                        activity.accountTip.setVisibility(View.VISIBLE);
                    } else {
                        // An empty answer shows no tip either. INVISIBLE keeps the tip's layout
                        // space, so the form does not shift.
                        activity.accountTip.setVisibility(View.INVISIBLE);
                    }
                    // The login mode switches to 1 on any successful answer, whichever tip state
                    // was set.
                    activity.updateLoginMode(1);
                }
                break;
            default:
                if (resultInfo.isSuccess()) {
                    LoginUser user = (LoginUser) resultInfo.data();
                    if (user != null) {
                        UserSession.getInstance().saveLoginUser(user);
                        this.activity.finish();
                    }
                }
                break;
        }
    }
}
