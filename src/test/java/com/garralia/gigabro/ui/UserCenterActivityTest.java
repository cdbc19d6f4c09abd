/*
 * Tests the user centre for a user who logged in with an e-mail. open() logs in on the server,
 * saves that user into UserSession and shows the screen. From there the tests cover the
 * settings-sync switch that gates pushSetting, password reset through ResetPasswordDialog with a
 * code the test server records, its send countdown, deleting personal data, and logout.
 * syncedFullScreen reads the server's copy of full_screen so the tests can see whether a push
 * arrived.
 */
package com.garralia.gigabro.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Switch;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.garralia.gigabro.MyApp;
import com.garralia.gigabro.R;
import com.garralia.gigabro.entity.LoginUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.login.UserSession;
import app.password.ResetPasswordDialog;

@RunWith(RobolectricTestRunner.class)
public class UserCenterActivityTest extends AccountTestBase {

    private static final String EMAIL = "me@mail.example";
    private LoginUser user;

    /** A user with an e-mail, logged in as the login screen leaves it; the user centre open. */
    private UserCenterActivity open() throws Exception {
        // The login answer's param is the user the login screen would save, including its
        // authentication token.
        user = login(EMAIL, "secret12").getObject("param", LoginUser.class);
        UserSession.getInstance().saveLoginUser(user);
        settle();
        return show(UserCenterActivity.class);
    }

    private ResetPasswordDialog openReset(UserCenterActivity a) throws Exception {
        a.findViewById(R.id.user_center_reset_password).performClick();
        settle();
        return (ResetPasswordDialog) a.getSupportFragmentManager().findFragmentByTag("ResetPasswordDialog");
    }

    private static void sure(ResetPasswordDialog d, String email, String password, String code) {
        d.emailEdit.setText(email);
        d.passwordField.editText.setText(password);
        d.codeEdit.setText(code);
        // Fills in every field before pressing sure, so each call tests only the value that
        // differs.
        d.getView().findViewById(R.id.tv_sure).performClick();
    }

    private int syncedFullScreen() throws Exception {
        JSONObject sync = post("browser/setting/sync", user.getAuthentication());
        return sync.getJSONObject("param").getJSONObject("setting").getIntValue("full_screen");
    }

    @Test
    public void showsEmailAndSettingsSyncSwitchGatesPush() throws Exception {
        UserCenterActivity a = open();
        assertEquals(EMAIL, ((TextView) a.findViewById(R.id.tv_account)).getText().toString());
        Switch settings = a.findViewById(R.id.switch_system_settings);
        assertTrue(settings.isChecked());
        // Unchecking the switch writes false to key_auto_sync_system_settings. The push that
        // follows must then leave the server's value at 0.
        settings.setChecked(false);
        assertFalse(MyApp.instance.preferences.getBoolean("key_auto_sync_system_settings", true));
        UserSession.getInstance().pushSetting(1, "full_screen");
        settle();
        assertEquals(0, syncedFullScreen());
        settings.setChecked(true);
        UserSession.getInstance().pushSetting(1, "full_screen");
        // waitFor's condition can't throw checked exceptions, so any server error is rethrown as
        // an IllegalStateException.
        waitFor(() -> {
            try {
                return syncedFullScreen() == 1;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
    }

    @Test
    public void resetPasswordWithMailedCode() throws Exception {
        UserCenterActivity a = open();
        ResetPasswordDialog d = openReset(a);
        assertEquals(EMAIL, d.emailEdit.getText().toString());
        d.sendView.performClick();
        // The test server keeps the last code it sent for each address, which the test reads in
        // place of a mail inbox.
        waitFor(() -> server.lastOtp(EMAIL) != null);
        sure(d, EMAIL, "newpass12", server.lastOtp(EMAIL));
        // The dialog is done once it has been dismissed or is no longer showing.
        waitFor(() -> d.getDialog() == null || !d.getDialog().isShowing());
        assertEquals(2000, login(EMAIL, "newpass12").getIntValue("code"));
    }

    @Test
    public void countdownRefusesSecondSendAcrossDialogs() throws Exception {
        UserCenterActivity a = open();
        ResetPasswordDialog d = openReset(a);
        d.sendView.performClick();
        assertFalse(d.sendView.isEnabled());
        // Sending starts a 60-second countdown that disables the button.
        assertEquals("60s", d.sendView.getText().toString());
        d.getView().findViewById(R.id.iv_close).performClick();
        settle();
        // A newly opened dialog is still disabled, so the countdown lasts beyond the dialog
        // instance that started it.
        assertFalse(openReset(a).sendView.isEnabled());
    }

    @Test
    public void resetChecksEachWithItsToast() throws Exception {
        ResetPasswordDialog d = openReset(open());
        // The checks run one after another, each with its own toast: an invalid e-mail, a
        // five-character password, a password failing the pattern, then a four-character code with
        // letters.
        sure(d, "bad", "newpass12", "123456");
        assertEquals(d.getString(R.string.email_error), ShadowToast.getTextOfLatestToast());
        sure(d, EMAIL, "abc12", "123456");
        assertEquals(d.getString(R.string.password_error_1), ShadowToast.getTextOfLatestToast());
        sure(d, EMAIL, "abc_def1", "123456");
        assertEquals(d.getString(R.string.password_error_2), ShadowToast.getTextOfLatestToast());
        sure(d, EMAIL, "newpass12", "12ab");
        assertEquals(d.getString(R.string.error_verify_code), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wrongCodeRefusedByServer() throws Exception {
        ResetPasswordDialog d = openReset(open());
        d.sendView.performClick();
        waitFor(() -> server.lastOtp(EMAIL) != null);
        // Picks a code that is sure to differ from the real one: 111111 if the real code is
        // 000000, otherwise 000000.
        sure(d, EMAIL, "newpass12", server.lastOtp(EMAIL).equals("000000") ? "111111" : "000000");
        settle();
        assertTrue(d.getDialog().isShowing());
        // The dialog stays open and the old password still works, which shows the server refused
        // the reset.
        assertEquals(2000, login(EMAIL, "secret12").getIntValue("code"));
    }

    @Test
    public void deletePersonalData() throws Exception {
        UserCenterActivity a = open();
        // full_screen is set to 1 on the server first, so deleting the data can be seen by the
        // value going back to 0.
        post("browser/setting/set", user.getAuthentication(), "key", "full_screen", "value", "1");
        a.findViewById(R.id.user_center_delete_personal_data).performClick();
        // The success toast shows the delete has finished before the server is read.
        waitFor(() -> a.getString(R.string.delete_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, syncedFullScreen());
    }

    @Test
    public void logoutForgetsUserAndOpensHome() throws Exception {
        UserCenterActivity a = open();
        a.findViewById(R.id.user_center_logout).performClick();
        // Logging out clears the saved user and leaves the session without an e-mail, before it
        // opens MainActivity and finishes the user centre.
        assertEquals("", MyApp.instance.preferences.getString("key_login_user", ""));
        assertTrue(UserSession.getInstance().hasNoEmail());
        assertTrue(a.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
