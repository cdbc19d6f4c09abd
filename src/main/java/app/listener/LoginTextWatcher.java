/*
 * Revalidates login input as text changes. Mode 0 reruns account validation and any other mode
 * reruns password validation; only onTextChanged acts.
 */
package app.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.garralia.gigabro.ui.LoginActivity;

public final class LoginTextWatcher implements TextWatcher {
    public final int mode;
    public final LoginActivity activity;

    public LoginTextWatcher(LoginActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        // The changed text and range are not used; only the mode picks which check runs, always
        // with false, where the click handler passes true.
        switch (this.mode) {
            case 0:
                this.activity.validateAccount(false);
                return;
            default:
                this.activity.validatePassword(false);
                return;
        }
    }
}
