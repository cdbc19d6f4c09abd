/*
 * Exercises the two-page login screen against the server from AccountTestBase. The first page
 * checks the e-mail address and moves loginMode from 0 to 1. The second page takes the password
 * and the agreement tick and logs in, saving the user under key_login_user and finishing the
 * activity. Further tests cover Google sign-in results, the reset-password dialog, and a restart
 * that rebuilds UserSession through LaunchActivity and MainActivity to show whether the saved user
 * survives.
 */
package com.garralia.gigabro.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.garralia.gigabro.MyApp;
import com.garralia.gigabro.R;
import com.garralia.gigabro.entity.LoginUser;
import com.garralia.gigabro.entity.http.ObjectHttpResultInfo;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.listener.LoginCallback;
import app.login.LoginState;
import app.login.UserSession;
import app.password.ResetPasswordDialog;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends AccountTestBase {

    private LoginActivity open() {
        return show(LoginActivity.class);
    }

    /** Types the address and taps the first page's next; waits for the password page. */
    private LoginActivity passwordPage(String email) throws InterruptedException {
        LoginActivity a = open();
        a.accountInput.setText(email);
        a.accountLayout.findViewById(R.id.tv_next).performClick();
        // Moving to the password page depends on the server's e-mail check, so this polls until
        // loginMode becomes 1.
        waitFor(() -> a.loginMode == 1);
        return a;
    }

    private void submit(LoginActivity a, String password, boolean tick) {
        if (tick) {
            // The tick is given by clicking passwordToggle. noRequestWithoutAgreementTick shows
            // that leaving it out stops the login with a toast.
            a.passwordToggle.performClick();
        }
        a.passwordHolder.editText.setText(password);
        a.passwordLayout.findViewById(R.id.tv_next).performClick();
    }

    private static LoginUser storedUser() {
        // An empty preference means no user was saved. The tests expect this to parse to null.
        return JSON.parseObject(MyApp.instance.preferences.getString("key_login_user", ""), LoginUser.class);
    }

    @Test
    public void newAddressGetsGreenTipThenPasswordPage() throws Exception {
        LoginActivity a = passwordPage("new@mail.example");
        assertEquals(View.VISIBLE, a.accountTip.getVisibility());
        assertEquals(View.GONE, a.accountLayout.getVisibility());
        Spanned tip = (Spanned) a.accountTip.getText();
        assertTrue(tip.toString().startsWith("new@mail.example"));
        // The green tip starts with the address, and a ForegroundColorSpan covers its first
        // characters.
        assertEquals(1, tip.getSpans(0, 5, ForegroundColorSpan.class).length);
    }

    @Test
    public void knownAddressGetsNoTip() throws Exception {
        // The helper login runs first, so the address is known when it is checked, and the tip
        // stays INVISIBLE instead of showing.
        login("known@mail.example", "secret12");
        LoginActivity a = passwordPage("known@mail.example");
        assertEquals(View.INVISIBLE, a.accountTip.getVisibility());
    }

    @Test
    public void emptyCheckAnswerGoesOnWithoutTip() {
        LoginActivity a = open();
        ObjectHttpResultInfo<Boolean> answer = new ObjectHttpResultInfo<>(Boolean.class);
        // The answer has code 2000 but no param. Kind 1 still moves to the password page and shows
        // no tip.
        answer.setResult("{\"code\":2000,\"msg\":\"\"}");
        new LoginCallback(a, 1).onResult(answer);
        assertEquals(1, a.loginMode);
        assertFalse(a.accountTip.getVisibility() == View.VISIBLE);
    }

    @Test
    public void badAddressKeepsFirstPage() {
        LoginActivity a = open();
        a.accountInput.setText("not-an-address");
        a.accountLayout.findViewById(R.id.tv_next).performClick();
        // A string with no address form never leaves page 0 and shows accountError instead.
        assertEquals(0, a.loginMode);
        assertEquals(View.VISIBLE, a.accountError.getVisibility());
    }

    /** Starts the app again as a new process would; waits for the home screen's device login. */
    private LoginUser restart() throws InterruptedException {
        UserSession.instance = null;
        LaunchActivity launch = show(LaunchActivity.class);
        // MainActivity is given the intent that LaunchActivity started, as a real start would do.
        // The session is ready once its state reaches LOGIN_SERVER.
        show(MainActivity.class, shadowOf(launch).getNextStartedActivity());
        waitFor(() -> UserSession.getInstance().state == LoginState.LOGIN_SERVER);
        return (LoginUser) UserSession.getInstance().loginUser;
    }

    @Test
    public void passwordLogsInSavesUserAndCloses() throws Exception {
        LoginActivity a = passwordPage("me@mail.example");
        submit(a, "secret12", true);
        waitFor(a::isFinishing);
        assertEquals("me@mail.example", storedUser().getEmail());
        // A later login with the same password returns 2000, which shows the account was created
        // on the server by the screen's login.
        assertEquals(2000, login("me@mail.example", "secret12").getIntValue("code"));
        // a restart keeps the user; after logout a restart gives the device user
        MyApp.instance.preferences.putBoolean("key_show_splash", false);
        assertEquals("me@mail.example", restart().getEmail());
        UserCenterActivity center = show(UserCenterActivity.class);
        assertEquals("me@mail.example", ((TextView) center.findViewById(R.id.tv_account)).getText().toString());
        center.findViewById(R.id.user_center_logout).performClick();
        // After logout, the restart's device login gives a user without an e-mail.
        assertNull(restart().getEmail());
    }

    @Test
    public void noRequestWithoutAgreementTick() throws Exception {
        LoginActivity a = passwordPage("me@mail.example");
        submit(a, "secret12", false);
        assertEquals(a.getString(R.string.login_agree_privacy_tip), ShadowToast.getTextOfLatestToast());
        settle();
        assertFalse(a.isFinishing());
        // The server still reports the address as unknown, which shows the untick stopped the
        // login request from being sent.
        assertFalse(post("browser/center/user/checkEmail", null, "email", "me@mail.example").getBooleanValue("param"));
    }

    @Test
    public void passwordLengthAndPatternErrors() throws Exception {
        LoginActivity a = passwordPage("me@mail.example");
        // "abc12" has five characters and fails with the length message.
        submit(a, "abc12", true);
        assertEquals(a.getString(R.string.password_error_1), a.passwordError.getText().toString());
        assertEquals(View.VISIBLE, a.passwordError.getVisibility());
        // tick is false, so the toggle isn't clicked a second time. "abc_def1" has the right
        // length but fails with the pattern message.
        submit(a, "abc_def1", false);
        assertEquals(a.getString(R.string.password_error_2), a.passwordError.getText().toString());
        a.passwordHolder.editText.setText("Sommer24!");
        assertTrue(a.validatePassword(false));
    }

    @Test
    public void wrongPasswordKeepsScreenOpen() throws Exception {
        login("me@mail.example", "right123");
        LoginActivity a = passwordPage("me@mail.example");
        submit(a, "wrong123", true);
        settle();
        assertFalse(a.isFinishing());
        // A rejected password keeps the screen open and saves no user.
        assertNull(storedUser());
    }

    private static ShadowActivity.IntentForResult startGoogleSignIn(LoginActivity a) {
        a.findViewById(R.id.btn_google_login).performClick();
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        // The Google button starts the sign-in activity for result with request code 1000.
        assertEquals(1000, started.requestCode);
        return started;
    }

    @Test
    public void googleSignInLogsInAsTheAccount() throws Exception {
        LoginActivity a = open();
        ShadowActivity.IntentForResult started = startGoogleSignIn(a);
        GoogleSignInAccount account = new GoogleSignInAccount(3, "g-1", "me@gmail.example", "Me", null, null,
                "token-1", 0L, null, null, null, null);
        // The result is delivered under the extra key googleSignInAccount, and it carries the
        // account's e-mail and token.
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK,
                new Intent().putExtra("googleSignInAccount", account));
        waitFor(a::isFinishing);
        assertEquals("me@gmail.example", storedUser().getEmail());
        // The saved user is flagged as a Google login.
        assertTrue(storedUser().isGoogle());
    }

    @Test
    public void cancelledGoogleSignInShowsNothing() throws Exception {
        LoginActivity a = open();
        ShadowActivity.IntentForResult started = startGoogleSignIn(a);
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_CANCELED,
                new Intent().putExtra("googleSignInStatus", new Status(12501)));
        settle();
        assertNull(ShadowToast.getLatestToast());
        assertFalse(a.isFinishing());
    }

    @Test
    public void forgottenPasswordOpensResetDialog() throws Exception {
        LoginActivity a = passwordPage("me@mail.example");
        a.findViewById(R.id.tv_forgot_password).performClick();
        settle();
        // The dialog is found by its fragment tag.
        assertTrue(a.getSupportFragmentManager().findFragmentByTag("ResetPasswordDialog") instanceof ResetPasswordDialog);
    }
}
