package app.password;

import androidx.transition.e0_2;

import com.garralia.gigabro.R;
import com.garralia.gigabro.entity.http.BaseHttpResultInfo;

import app.util.AppUtils;

/**
 * Kind 0: the reset request; success closes the dialog. Kind 1: the code request; success says the
 * code was sent. A failure shows nothing (the countdown keeps running).
 */
public final class ResetPasswordCallback extends e0_2 {

    public final ResetPasswordDialog dialog;
    public final int kind;

    public ResetPasswordCallback(ResetPasswordDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onFailure() {
    }

    @Override
    public void onResult(BaseHttpResultInfo info) {
        if (!info.isSuccess()) {
            return;
        }
        switch (kind) {
            case 0:
                AppUtils.showToast(R.string.reset_password_success);
                if (dialog.getDialog() != null && dialog.getDialog().isShowing()) {
                    dialog.dismissAllowingStateLoss();
                }
                return;
            default:
                AppUtils.showToast(R.string.verify_code_sent);
                return;
        }
    }
}
