package app.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.garralia.gigabro.ui.LoginActivity;

/**
 * Mode 0 watches the email field. Any other mode watches the password field.
 */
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
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Revalidates on every text change, passing false, whereas the next button passes true.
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
