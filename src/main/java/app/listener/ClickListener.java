/*
 * Handles clicks for many screens through one listener. The type given at construction picks a
 * switch case, and that case casts target to the class it expects, so a wrong pairing fails with a
 * ClassCastException only when the click happens. Within most cases the clicked view's id chooses
 * the action. Form cases check their input first and only then build an HttpRequest, fill its
 * params and send it with a result holder and a callback that finishes or updates the screen when
 * the answer arrives. Other cases start activities, flip selected states, or change visibility and
 * keyboard focus.
 */
package app.listener;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import com.garralia.gigabro.MyApp;
import com.garralia.gigabro.R;
import com.garralia.gigabro.db.DBHelper;
import com.garralia.gigabro.entity.http.ObjectHttpResultInfo;
import com.garralia.gigabro.entity.main.HomeShortCutsData;
import com.garralia.gigabro.ui.AddShortCutsActivity;
import com.garralia.gigabro.ui.ClearDataActivity;
import com.garralia.gigabro.ui.LaunchActivity;
import com.garralia.gigabro.ui.LoginActivity;
import com.garralia.gigabro.ui.MainActivity;
import com.garralia.gigabro.ui.SetDefaultHomePageActivity;
import com.garralia.gigabro.ui.SettingsActivity;
import com.garralia.gigabro.ui.UserCenterActivity;
import com.garralia.gigabro.ui.WebActivity;
import com.garralia.gigabro.ui.main.view.WebMenuView;
import com.garralia.gigabro.ui.view.TitleBarView;

import app.login.LoginState;
import app.login.RegexPatterns;
import app.login.UserSession;
import app.main.HomeFragment;
import app.widget.InputFieldHolder;
import app.password.ResetPasswordCallback;
import app.password.ResetPasswordDialog;
import app.input.EndIconDelegate;
import app.input.PasswordToggleDelegate;
import app.input.SuffixDelegate;
import popup.ShortcutDeleteCallback;
import popup.ShortcutPopup;
import app.util.AppUtils;
import request.HttpRequest;

public final class ClickListener implements View.OnClickListener {

    // type selects which screen's click handling applies; target is that screen or view
    public final int type;

    public final Object target;

    public ClickListener(int t, Object l) {
        this.type = t;
        this.target = l;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0:
                // Only the add button acts here. The name is checked before the URL, so when both
                // are empty only the name error shows.
                if (v.getId() == R.id.tv_add) {
                    final AddShortCutsActivity act = (AddShortCutsActivity) target;
                    // Null text is read as an empty string, so a null field fails the same checks
                    // as a blank one.
                    final String title = act.nameInput.getText() == null ?
                            "" : act.nameInput.getText().toString().trim();
                    final String url = act.urlInput.getText() == null ?
                            "" : act.urlInput.getText().toString().trim();
                    // The URL must match URL_PATTERN or PHONE_PATTERN. For example, title "News"
                    // with an empty url passes the name check and reaches url_error_tip.
                    if (TextUtils.isEmpty(title)) {
                        act.showError(act.getString(R.string.name_error_tip), true);
                    } else if (TextUtils.isEmpty(url) || !(RegexPatterns.URL_PATTERN.matcher(url).matches() ||
                            RegexPatterns.PHONE_PATTERN.matcher(url).matches())) {
                        act.showError(act.getString(R.string.url_error_tip), true);
                    } else {
                        final String apiUrl = MyApp.baseUrl().concat("browser/homepage/addFav");
                        final HttpRequest r = new HttpRequest(apiUrl);
                        r.params.put("remark", title);
                        r.params.put("url", url);
                        final ObjectHttpResultInfo<HomeShortCutsData> resultInfo =
                                new ObjectHttpResultInfo<>(HomeShortCutsData.class);
                        // HttpCallback kind 0 handles the answer: on success it posts a
                        // RefreshEvent when data is present, then finishes this activity.
                        final HttpCallback callback = new HttpCallback(0, act);
                        com.bumptech.glide.RequestSender.send(r, resultInfo, callback);
                    }
                }
                break;
            case 1:
                // The forward button applies every selected option; any other click toggles one
                // row's check icon.
                if (v.getId() == R.id.tv_forward) {
                    final ClearDataActivity a = (ClearDataActivity) target;
                    if (a.historyCheck.isSelected()) {
                        // History removal goes through DBHelper.run as a deferred task, while
                        // cookies, cache and web storage are cleared directly in this method.
                        DBHelper.run(new androidx.activity.DeferredTask(7, a));
                    }
                    if (a.cookiesCheck.isSelected()) {
                        CookieManager.getInstance().removeAllCookie();
                    }
                    if (a.filesCheck.isSelected()) {
                        // The WebView resource cache is shared by the app's WebViews, so clearing
                        // it from a fresh instance is enough; true also deletes cached files on
                        // disk.
                        new WebView(a.self).clearCache(true);
                    }
                    if (a.setupCheck.isSelected()) {
                        WebStorage.getInstance().deleteAllData();
                    }
                    // The toast and finish run whatever is selected, including when no box is
                    // checked.
                    AppUtils.showToast(R.string.clear_success);
                    a.finish();
                } else {
                    final ClearDataActivity a = (ClearDataActivity) target;
                    // Maps each row id to its check icon. An id outside the four rows gives null,
                    // and nothing toggles.
                    final ImageView check = v.getId() == R.id.clear_browser_history ? a.historyCheck :
                            (v.getId() == R.id.clear_cookies ? a.cookiesCheck :
                                    (v.getId() == R.id.clear_images_and_files ? a.filesCheck : (v.getId() ==
                                            R.id.clear_website_setup ? a.setupCheck : null)));
                    if (check != null) {
                        check.setSelected(!check.isSelected());
                    }
                }
                break;
            case 2:
                final LaunchActivity a = (LaunchActivity) target;
                // The flag is written before the main screen starts. This case does not finish the
                // launch activity.
                MyApp.instance.preferences.putBoolean("key_show_splash", false);
                ActivityStarter: {
                    com.bumptech.glide.ActivityLauncher.startActivity(a.self, new Intent(a.self, MainActivity.class));
                }
                break;
            case 3:
                // Each choice saves a fixed URL and then tells the activity to refresh its
                // display; any other id is ignored.
                if (v.getId() == R.id.set_homepage_blank) {
                    AppUtils.saveHomePage("about:blank");
                    final SetDefaultHomePageActivity act = (SetDefaultHomePageActivity) target;
                    act.updateHomePage(true);
                } else if (v.getId() == R.id.set_homepage_google) {
                    AppUtils.saveHomePage("https://www.google.com");
                    final SetDefaultHomePageActivity act = (SetDefaultHomePageActivity) target;
                    act.updateHomePage(true);
                }
                break;
            case 4:
                if (v.getId() == R.id.tv_forward) {
                    ((SettingsActivity) target).finish();
                } else if (v.getId() == R.id.layout_account) {
                    final UserSession session = UserSession.getInstance();
                    final SettingsActivity act = ((SettingsActivity) target);
                    // With no email on the session the user goes to the login screen; otherwise
                    // they go to the user center.
                    if (session.hasNoEmail()) {
                        com.bumptech.glide.ActivityLauncher.startActivity(act.self, new Intent(act.self, LoginActivity.class));
                    } else {
                        com.bumptech.glide.ActivityLauncher.startActivity(act.self, new Intent(act.self, UserCenterActivity.class));
                    }
                } else if (v.getId() == R.id.setting_default_homepage) {
                    final SettingsActivity act = ((SettingsActivity) target);
                    com.bumptech.glide.ActivityLauncher.startActivity(act.self, new Intent(act.self, SetDefaultHomePageActivity.class));
                } else if (v.getId() == R.id.setting_clear_data) {
                    final SettingsActivity act = ((SettingsActivity) target);
                    com.bumptech.glide.ActivityLauncher.startActivity(act.self, new Intent(act.self, ClearDataActivity.class));
                } else if (v.getId() == R.id.setting_share) {
                    final SettingsActivity act = (SettingsActivity) target;
                    final String title = act.getString(R.string.app_name);
                    // packageName stays empty if the context is null or the lookup throws, and the
                    // store URL then ends in id= with nothing after it.
                    String packageName = "";
                    final Context context = act.self;
                    if (context != null) {
                        try {
                            packageName = context.getPackageManager()
                                    .getPackageInfo(context.getPackageName(), 0).packageName;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    final String url = "https://play.google.com/store/apps/details?id=" + packageName;
                    final Activity hostAct = act.self;
                    if (hostAct != null) {
                        // The share task is posted to the host activity's UI thread; a null host
                        // skips sharing.
                        hostAct.runOnUiThread(new android.support.v4.media.ShareTask(url, title, hostAct, 5, 0));
                    }
                } else if (v.getId() == R.id.setting_privacy_statement) {
                    final SettingsActivity act = (SettingsActivity) target;
                    WebActivity.open(act.self, act.getString(R.string.privacy_statement),
                            MyApp.baseUrl() + "privacy.html");
                } else if (v.getId() == R.id.setting_terms_of_service) {
                    final SettingsActivity act = (SettingsActivity) target;
                    WebActivity.open(act.self, act.getString(R.string.terms_of_service),
                            MyApp.baseUrl() + "terms.html");
                } else if (v.getId() == R.id.setting_about_us) {
                    final SettingsActivity act = (SettingsActivity) target;
                    WebActivity.open(act.self, act.getString(R.string.about_us), "https://www.google.com");
                }
                break;
            case 5:
                if (v.getId() == R.id.user_center_reset_password) {
                    AppUtils.showDialog(new ResetPasswordDialog(),
                            ((UserCenterActivity) target).getSupportFragmentManager());
                } else if (v.getId() == R.id.user_center_delete_personal_data) {
                    final UserSession session = UserSession.getInstance();
                    // This request carries no parameters. app.login.LoginCallback mode 3 handles its
                    // result.
                    final String apiUrl = MyApp.baseUrl().concat("browser/setting/del");
                    com.bumptech.glide.RequestSender.send(new HttpRequest(apiUrl), new ObjectHttpResultInfo<>(String.class),
                            new app.login.LoginCallback(session, 3));
                } else if (v.getId() == R.id.user_center_logout) {
                    // The user and state are cleared before saveUser, so the logged-out session is
                    // what gets stored, and only then are listeners notified.
                    final UserSession session = UserSession.getInstance();
                    session.loginUser = null;
                    session.state = LoginState.NOT_LOGIN;
                    session.saveUser();
                    session.notifyLoginChanged();
                    final UserCenterActivity act = (UserCenterActivity) target;
                    // The user center closes and the main screen is started fresh.
                    act.finish();
                    com.bumptech.glide.ActivityLauncher.startActivity(act.self, new Intent(act.self, MainActivity.class));
                }
                break;
            case 6:
                if (v.getId() == R.id.tv_send) {
                    final ResetPasswordDialog dialog = (ResetPasswordDialog) target;
                    // An invalid email stops here, with no request sent and no countdown started.
                    if (dialog.isEmailValid()) {
                        // The static send time is stored when the button is tapped, before any
                        // server answer. ResetPasswordCallback mode 1 handles the reply.
                        ResetPasswordDialog.lastSendTime = System.currentTimeMillis();
                        dialog.startCountDown();
                        final String apiUrl = MyApp.baseUrl().concat("browser/center/sendEmailOTP");
                        final HttpRequest request = new HttpRequest(apiUrl);
                        request.params.put("email", dialog.email);
                        com.bumptech.glide.RequestSender.send(request, new ObjectHttpResultInfo<>(String.class),
                                new ResetPasswordCallback(dialog, 1));
                    }
                } else if (v.getId() == R.id.tv_sure) {
                    final ResetPasswordDialog dialog = (ResetPasswordDialog) target;
                    if (dialog.isEmailValid()) {
                        // Checks run in order: email, password length, password pattern, then
                        // code. The first failure shows its toast and stops.
                        final InputFieldHolder field = dialog.passwordField;
                        final String password = ((EditText) field.editText).getText() == null ?
                                "" : ((EditText) field.editText).getText().toString();
                        dialog.password = password;
                        // Length is 6 to 30 inclusive. A 5-character password such as abc12 gets
                        // password_error_1, and so does a 31-character one.
                        if (password.length() >= 6 && dialog.password.length() <= 30) {
                            if (!TextUtils.isEmpty(dialog.password)
                                    && RegexPatterns.PASSWORD_PATTERN.matcher(dialog.password).matches()) {
                                // The code is trimmed and must match SMS_CODE_PATTERN; an empty
                                // code gives error_verify_code.
                                dialog.code = dialog.codeEdit.getText() == null ?
                                        "" : dialog.codeEdit.getText().toString().trim();
                                if (TextUtils.isEmpty(dialog.code)
                                        || !RegexPatterns.SMS_CODE_PATTERN.matcher(dialog.code).matches()) {
                                    AppUtils.showToast(R.string.error_verify_code);
                                } else {
                                    final String apiUrl =
                                            MyApp.baseUrl().concat("browser/center/resetPasswd");
                                    final HttpRequest request = new HttpRequest(apiUrl);
                                    request.params.put("email", dialog.email);
                                    // Only the value passed through d_2.md5 is sent. dialog.password
                                    // keeps the raw text.
                                    request.params.put("newPasswd", com.bumptech.glide.d_2.md5(dialog.password));
                                    request.params.put("otp", dialog.code);
                                    com.bumptech.glide.RequestSender.send(request, new ObjectHttpResultInfo<>(String.class),
                                            new ResetPasswordCallback(dialog, 0));
                                }
                            } else {
                                AppUtils.showToast(R.string.password_error_2);
                            }
                        } else {
                            AppUtils.showToast(R.string.password_error_1);
                        }
                    }
                } else if (v.getId() == R.id.iv_close) {
                    final DialogFragment fragment = (ResetPasswordDialog) target;
                    // Dismiss is tried only while the dialog is showing, and any exception it
                    // throws is ignored.
                    if (fragment != null && fragment.getDialog() != null && fragment.getDialog().isShowing()) {
                        try {
                            fragment.dismiss();
                        } catch (Exception e) {
                        }
                    }
                }
                break;
            case 7:
                final HomeFragment f = (HomeFragment) target;
                // The search field takes focus before showSoftInput, because the keyboard opens
                // for the focused view. Full screen is left afterwards.
                if (v.getId() == R.id.layout_search) {
                    f.showWebView();
                    f.searchEdit.requestFocus();
                    final InputMethodManager imm = (InputMethodManager) f.searchEdit.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(f.searchEdit, InputMethodManager.SHOW_FORCED);
                    f.setFullScreen(false);
                } else if (v.getId() == R.id.iv_more) {
                    // Opening the menu also hides the keyboard attached to the search field's
                    // window.
                    f.webMenuView.setVisibility(View.VISIBLE);
                    final InputMethodManager imm = (InputMethodManager) f.searchEdit.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(f.searchEdit.getWindowToken(), 0);
                } else if (v.getId() == R.id.web_menu_view) {
                    f.webMenuView.setVisibility(View.GONE);
                } else if (v.getId() == R.id.iv_account) {
                    final UserSession session = UserSession.getInstance();
                    if (session.hasNoEmail()) {
                        com.bumptech.glide.ActivityLauncher.startActivity(f.getActivity(), new Intent(f.getActivity(), LoginActivity.class));
                    } else {
                        com.bumptech.glide.ActivityLauncher.startActivity(f.getActivity(),
                                new Intent(f.getActivity(), UserCenterActivity.class));
                    }
                } else if (v.getId() == R.id.iv_quit_full_screen) {
                    f.setFullScreen(false);
                } else if (v.getId() == R.id.iv_full_screen) {
                    // Full screen starts only while a web page is shown; otherwise the tap does
                    // nothing.
                    if (HomeFragment.isWebPageShown(f)) {
                        f.setFullScreen(true);
                    }
                } else if (v.getId() == R.id.tv_cancel) {
                    HomeFragment.resetToHome(f);
                } else if (v.getId() == R.id.iv_clear_url) {
                    f.searchEdit.setText("");
                }
                break;
            case 8:
                if (v.getId() == R.id.iv_back) {
                    ((WebMenuView) target).onMenuItemSelected(5);
                } else if (v.getId() == R.id.iv_forward) {
                    ((WebMenuView) target).onMenuItemSelected(6);
                } else if (v.getId() == R.id.iv_refresh) {
                    ((WebMenuView) target).onMenuItemSelected(7);
                }
                break;
            case 9:
                // The view id is not checked: any click sends the delete. A popup with no shortcut
                // sends nothing. The request carries the same remark and url fields as the add
                // request.
                final ShortcutPopup p = (ShortcutPopup) target;
                final HomeShortCutsData data = p.shortcut;
                if (data != null) {
                    final String apiUrl = MyApp.baseUrl().concat("browser/homepage/delFav");
                    final HttpRequest r = new HttpRequest(apiUrl);
                    r.params.put("remark", data.getRemark());
                    r.params.put("url", data.getUrl());
                    final ObjectHttpResultInfo<String> resultInfo =
                            new ObjectHttpResultInfo<>(String.class);
                    final ShortcutDeleteCallback callback = new ShortcutDeleteCallback(p, data);
                    com.bumptech.glide.RequestSender.send(r, resultInfo, callback);
                }
                break;
            case 10:
                final InputFieldHolder holder = (InputFieldHolder) target;
                // Each click flips the holder's current visibility.
                holder.setVisible(!holder.visible);
                break;
            case 11:
                final TitleBarView bar = (TitleBarView) target;
                // Index 0 is the left drawable. The screen closes only if the back text has text or a
                // left icon, and only when the context is an Activity.
                final Drawable[] drawables = bar.backText.getCompoundDrawables();
                if ((!TextUtils.isEmpty(bar.backText.getText()) || drawables[0] != null) &&
                        bar.getContext() instanceof Activity) {
                    ((Activity) bar.getContext()).finish();
                }
                break;
            case 12:
                final com.google.android.material.datepicker.o_2 picker =
                        (com.google.android.material.datepicker.o_2) target;
                // Only m values 1 and 2 lead to a call; any other value leaves the picker as it
                // is.
                if (picker.m == 2) {
                    picker.c(1);
                } else if (picker.m == 1) {
                    picker.c(2);
                }
                break;
            case 13:
                final SuffixDelegate delegate = (SuffixDelegate) target;
                // Clearing the Editable in place keeps the same text object; a null Editable means
                // there is nothing to clear.
                final Editable editable = delegate.inputLayout.getEditText().getText();
                if (editable != null) {
                    editable.clear();
                }
                break;
            case 14:
                final EndIconDelegate icon = (EndIconDelegate) target;
                EndIconDelegate.updateDropdown(icon, (AutoCompleteTextView)
                        icon.inputLayout.getEditText());
                break;
            default:
                // Every type outside 0 to 14 reaches this branch.
                final PasswordToggleDelegate der = (PasswordToggleDelegate) target;
                final EditText attachedEditText = der.inputLayout.getEditText();
                if (attachedEditText != null) {
                    // Changing the transformation method can move the cursor, so the end of the
                    // selection is read first and put back afterwards; -1 means there was no
                    // selection.
                    int selection = attachedEditText.getSelectionEnd();
                    if (PasswordToggleDelegate.isPasswordVisible(der)) {
                        attachedEditText.setTransformationMethod(null);
                    } else {
                        attachedEditText.setTransformationMethod(
                                PasswordTransformationMethod.getInstance());
                    }
                    if (selection >= 0) {
                        attachedEditText.setSelection(selection);
                    }
                }
                break;
        }
    }
}
