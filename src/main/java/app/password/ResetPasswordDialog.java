/*
 * A dialog for resetting a password. It pre-fills the e-mail of the logged-in user, checks the
 * address before any request, and drives the send button's countdown from one static timestamp. A
 * single self-rescheduling Runnable updates the label each second. The Runnable is cancelled
 * whenever a new countdown starts or the view is destroyed.
 */
package app.password;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.garralia.gigabro.R;
import com.garralia.gigabro.entity.LoginUser;

import app.listener.ClickListener;
import app.login.RegexPatterns;
import app.login.UserSession;
import app.util.AppUtils;
import app.widget.InputFieldHolder;

/**
 * Reset password: e-mail, a code sent to it (tv_send, then 60 s before the next send) and the new
 * password (tv_sure). Clicks go to ClickListener kind 6.
 */
public class ResetPasswordDialog extends DialogFragment {

    public static final long COUNT_DOWN_MILLIS = 60000L;

    // Time of the last code request, shared by every dialog so reopening keeps the countdown.
    public static long lastSendTime;

    public EditText emailEdit;
    public EditText codeEdit;
    public InputFieldHolder passwordField;
    public TextView sendView;
    public String email;
    public String password;
    public String code;

    /**
     * Holds the button's original label, so it can be restored when the countdown reaches zero.
     */
    private CharSequence sendText;
    /**
     * This must be one fixed Runnable instance, because removeCallbacks only cancels the exact
     * object that was posted; a fresh lambda each time would never match.
     */
    private final Runnable countDownTask = this::updateCountDown;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_reset_password, container, false);
        ClickListener listener = new ClickListener(6, this);
        emailEdit = view.findViewById(R.id.edt_email);
        codeEdit = view.findViewById(R.id.edt_code);
        passwordField = new InputFieldHolder(view.findViewById(R.id.input_layout_password));
        sendView = view.findViewById(R.id.tv_send);
        // Read before any countdown rewrites the text, so the saved label is the original one.
        sendText = sendView.getText();
        sendView.setOnClickListener(listener);
        view.findViewById(R.id.tv_sure).setOnClickListener(listener);
        view.findViewById(R.id.iv_close).setOnClickListener(listener);
        LoginUser user = (LoginUser) UserSession.getInstance().loginUser;
        if (user != null && !TextUtils.isEmpty(user.getEmail())) {
            emailEdit.setText(user.getEmail());
        }
        // lastSendTime starts at 0, so on the first open this difference is huge and no countdown
        // runs. A reopen within 60 s of a send resumes the remaining seconds.
        if (System.currentTimeMillis() - lastSendTime < COUNT_DOWN_MILLIS) {
            startCountDown();
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        // Cancels the pending tick, so the chain of postDelayed calls ends together with the view.
        sendView.removeCallbacks(countDownTask);
        super.onDestroyView();
    }

    /** Reads the trimmed e-mail into email; a bad address gets a toast. */
    public boolean isEmailValid() {
        // The trimmed value is also left in email for the caller that sends the request.
        email = emailEdit.getText() == null ? "" : emailEdit.getText().toString().trim();
        if (!TextUtils.isEmpty(email) && RegexPatterns.EMAIL_PATTERN.matcher(email).matches()) {
            return true;
        }
        AppUtils.showToast(R.string.email_error);
        return false;
    }

    /** Disables tv_send and shows the seconds left until lastSendTime + 60 s. */
    public void startCountDown() {
        // Removing first keeps only one chain alive when a countdown restarts; otherwise each call
        // would add another tick per second.
        sendView.removeCallbacks(countDownTask);
        updateCountDown();
    }

    private void updateCountDown() {
        // Rounds up to whole seconds. With 1500 ms left, (1500 + 999) / 1000 = 2, so the label
        // shows "2s". With 0 ms left, 999 / 1000 = 0, so the button is re-enabled and never shows
        // "0s".
        long left = (lastSendTime + COUNT_DOWN_MILLIS - System.currentTimeMillis() + 999) / 1000;
        if (left > 0) {
            sendView.setEnabled(false);
            sendView.setText(left + "s");
            sendView.postDelayed(countDownTask, 1000);
        } else {
            sendView.setEnabled(true);
            sendView.setText(sendText);
        }
    }
}
