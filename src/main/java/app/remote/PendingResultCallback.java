/*
 * Turns a sign-in status callback into completion of a CompletionSource task: success waits on the
 * pending result and sets an account or null, and failure sets a sign-in exception.
 */
package app.remote;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.concurrent.TimeUnit;

import api.Result;
import api.ResolvableSignInException;
import api.SignInApiException;
import api.StatusCallback;
import auth.ResultConverter;
import signin.SignInResult;
import task.CompletionSource;

public final class PendingResultCallback implements StatusCallback {
    public final androidx.transition.e0_2 pendingResult;
    public final CompletionSource listener;
    public final ResultMapper callback;

    public PendingResultCallback(BasePendingResult pendingResult, CompletionSource listener, ResultConverter callback) {
        this.pendingResult = pendingResult;
        this.listener = listener;
        this.callback = callback;
    }

    @Override
    public final void onResult(final Status status) {
        // A status whose i is zero or below counts as success; any higher value is a failure.
        int success = status.i <= 0 ? 1 : 0;
        CompletionSource listener = this.listener;
        if (success != 0) {
            TimeUnit unit = TimeUnit.MILLISECONDS;
            Result result = pendingResult.await(unit);
            GoogleSignInAccount signInAccount;
            // Only a converter of type 7 extracts the account from a SignInResult; every other
            // type completes the task with null.
            switch (((ResultConverter) callback).type) {
                case 7:
                    signInAccount = ((SignInResult) result).account;
                    break;
                default:
                    signInAccount = null;
                    break;
            }
            listener.task.setResult(signInAccount);
            return;
        }
        // A status with non-null k yields the resolvable exception subtype; otherwise the plain
        // SignInApiException is used.
        SignInApiException e = status.k != null
                ? new ResolvableSignInException(status)
                : new SignInApiException(status);
        listener.task.setException(e);
    }
}
