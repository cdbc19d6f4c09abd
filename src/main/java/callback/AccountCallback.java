package callback;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LoadHomeDataTask;

import com.garralia.gigabro.MyApp;
import com.garralia.gigabro.entity.LoginUser;
import com.garralia.gigabro.entity.http.ObjectHttpResultInfo;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import com.garralia.gigabro.db.DBHelper;
import com.garralia.gigabro.ui.SetDefaultHomePageActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import app.listener.LoginCallback;
import app.listener.LoginClickListener;
import app.login.UserSession;
import core.AppInfo;
import request.HttpRequest;

/**
 * One callback object for several callers; kind picks the branch and the type of target.
 * Kind 11: the Google sign-in result of the login screen (target LoginClickListener).
 * Kind 12: load-more on the home-page screen's history list.
 * Kind 18: the converter media.MultiTypeHandler (type 9) hands to loader.ConvertingLoader; target is the handler.
 */
public final class AccountCallback implements OnLoadMoreListener {

    public final int kind;
    public final Object target;

    public AccountCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        switch (kind) {
            case 12: {
                SetDefaultHomePageActivity activity = (SetDefaultHomePageActivity) target;
                // The next page starts after the rows already shown.
                DBHelper.run(new LoadHomeDataTask(activity, activity.homeAdapter.getItemCount()));
                return;
            }
            default:
                return;
        }
    }

    /**
     * Kind 11: logs the app in as the signed-in Google account (its e-mail and ID token); the reply
     * goes to the login screen's callback, which saves the user and closes the screen.
     */
    public void onSignedIn(GoogleSignInAccount account) {
        switch (kind) {
            case 11: {
                LoginClickListener listener = (LoginClickListener) target;
                HttpRequest request = new HttpRequest(MyApp.baseUrl().concat("browser/center/user/login"));
                request.needLogin = false;
                request.params.put("email", account.getEmail());
                request.params.put("idToken", account.getIdToken());
                request.params.put("androidId", com.bumptech.glide.d_2.androidId());
                request.params.put("uniqueId", AppInfo.uniqueId);
                request.params.put("cookie", UserSession.generateUniqueId());
                com.bumptech.glide.RequestSender.send(request, new ObjectHttpResultInfo<>(LoginUser.class),
                        new LoginCallback(listener.activity, 2));
                return;
            }
            default:
                return;
        }
    }
}
