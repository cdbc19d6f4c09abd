/*
 * Handles replies to the HTTP requests UserSession sends, and kind chooses how. Kind 0 is what
 * requestLogin passes, kind 1 what pushSetting passes and kind 2 what the settings sync passes.
 * Every onResult branch casts the reply to ObjectHttpResultInfo and hands it to handleUserInfo. A
 * kind-0 login that fails or returns no user posts a DispatchRunnable, which calls
 * manager.requestLogin again. Settings synced under kind 2 are written to MyApp's preferences.
 * Changes to the homepage, full screen and hide quit each post an EventMessage.
 */
package app.login;

import android.content.SharedPreferences;

import androidx.transition.e0_2;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.garralia.gigabro.MyApp;
import com.garralia.gigabro.R;
import com.garralia.gigabro.entity.LoginUser;
import com.garralia.gigabro.entity.UserSettingInfo;
import com.garralia.gigabro.entity.http.BaseHttpResultInfo;
import com.garralia.gigabro.entity.http.ObjectHttpResultInfo;
import com.garralia.gigabro.entity.main.HomeShortCutsData;

import app.event.EventMessage;
import storage.PreferenceStore;
import app.util.AppUtils;

public final class LoginCallback extends e0_2
{
    public final int kind;
    public final UserSession manager;
    
    public LoginCallback(UserSession manager, int kind) {
        this.kind = kind;
        this.manager = manager;
    }
    
    @Override
    public final void onFailure() {
        // Only kind 0 reacts to a failure, by scheduling another login attempt; every other kind
        // drops the failure.
        switch (this.kind) {
            default: {
                return;
            }
            case 0: {
                com.bumptech.glide.RequestSender.runOnMainThread(new DispatchRunnable(this, 1));
            }
        }
    }
    
    @Override
    public final void onResult(final BaseHttpResultInfo info) {
        switch (this.kind) {
            default: {
                this.handleUserInfo((ObjectHttpResultInfo)info);
                break;
            }
            case 3: {
                this.handleUserInfo((ObjectHttpResultInfo)info);
                break;
            }
            case 2: {
                this.handleUserInfo((ObjectHttpResultInfo)info);
                break;
            }
            case 1: {
                this.handleUserInfo((ObjectHttpResultInfo)info);
                break;
            }
            case 0: {
                this.handleUserInfo((ObjectHttpResultInfo)info);
                break;
            }
        }
    }
    
    public final void handleUserInfo(final ObjectHttpResultInfo resultInfo) {
        // Kinds 0 and 1, and any kind other than 0, 1 or 2, return inside this switch; only a
        // successful kind 2 breaks out to apply the synced settings.
        switch (this.kind) {
            default: {
                AppUtils.showToast(R.string.delete_success);
                return;
            }
            case 2: {
                if (resultInfo.isSuccess()) {
                    break;
                }
                return;
            }
            case 1: {
                return;
            }
            case 0: {
                // A reply without data means no user was issued, so login is requested again. A
                // returned user goes to saveLoginUser, which may itself start the kind-2 sync.
                final LoginUser loginUser = (LoginUser)resultInfo.data();
                if (loginUser != null) {
                    this.manager.saveLoginUser(loginUser);
                    return;
                }
                com.bumptech.glide.RequestSender.runOnMainThread(new DispatchRunnable(this, 0));
                return;
            }
        }
        // Apply the settings synced from the server
        final JSONObject jsonObject = (JSONObject)resultInfo.data();
        if (jsonObject == null) {
            return;
        }
        // Both sections arrive as JSON strings inside the data object and are parsed separately; a
        // missing setting section stops the whole update, even when a homepage is present.
        final UserSettingInfo userSettingInfo = JSON.parseObject(jsonObject.getString("setting"), UserSettingInfo.class);
        final HomeShortCutsData homeShortCutsData = JSON.parseObject(jsonObject.getString("homePage"), HomeShortCutsData.class);
        if (userSettingInfo == null) {
            return;
        }
        final HomeShortCutsData currentHomePage = AppUtils.getHomeShortcut();
        // With no stored homepage the comparison uses about:blank, so any server URL other than
        // about:blank is saved. For example, nothing stored and a server URL x gives a write and
        // EventMessage(4).
        final String url = (currentHomePage != null) ? currentHomePage.getUrl() : "about:blank";
        if (homeShortCutsData != null && homeShortCutsData.getUrl() != null && !homeShortCutsData.getUrl().equals(url)) {
            final PreferenceStore store = MyApp.instance.preferences;
            final String jsonString = JSON.toJSONString(homeShortCutsData);
            final SharedPreferences.Editor edit = store.sharedPreferences.edit();
            edit.putString("key_homepage", jsonString);
            edit.apply();
            com.bumptech.glide.ActivityLauncher.postEvent(new EventMessage(4));
        }
        // Each flag is compared with its stored value (default false) and written only when it
        // differs; full screen posts EventMessage(1), hide quit EventMessage(8), and cookie posts
        // nothing.
        if (MyApp.instance.preferences.getBoolean("key_auto_full_screen", false) != userSettingInfo.isAutoFullscreen()) {
            MyApp.instance.preferences.putBoolean("key_auto_full_screen", userSettingInfo.isAutoFullscreen());
            com.bumptech.glide.ActivityLauncher.postEvent(new EventMessage(1));
        }
        if (MyApp.instance.preferences.getBoolean("key_cookie", false) != userSettingInfo.isCookieChecked()) {
            MyApp.instance.preferences.putBoolean("key_cookie", userSettingInfo.isCookieChecked());
        }
        if (MyApp.instance.preferences.getBoolean("key_hide_quit", false) != userSettingInfo.isHideQuit()) {
            MyApp.instance.preferences.putBoolean("key_hide_quit", userSettingInfo.isHideQuit());
            com.bumptech.glide.ActivityLauncher.postEvent(new EventMessage(8));
        }
    }
}
