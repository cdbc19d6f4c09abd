/*
 * Checks how PendingResultCallback completes a task from a sign-in status. On success, the
 * ResultConverter's type picks the task's value. On failure, the task fails with a
 * SignInApiException, and the resolvable subtype appears when the status carries a resolution
 * intent. complete builds a pending result that already holds a successful SignInResult for a
 * fixed account, then passes onResult the status under test. failure pulls the exception that
 * getResult throws.
 */
package app.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.PendingIntent;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import api.ResolvableSignInException;
import api.SignInApiException;
import auth.ResultConverter;
import signin.SignInResult;
import task.CompletionSource;

@RunWith(RobolectricTestRunner.class)
public class PendingResultCallbackTest {

    /**
     * A fixed account shared by the tests; converter 7 should hand back this same instance.
     */
    private final GoogleSignInAccount account = new GoogleSignInAccount(3, "g-1", "me@mail.example", "Me", null,
            null, null, 0L, null, null, null, null);

    private CompletionSource complete(int converterType, Status status) {
        BasePendingResult pending = new BasePendingResult();
        // The pending result is already successful, so the status given to onResult is what
        // decides the task's outcome.
        pending.setResult(new SignInResult(account, Status.RESULT_SUCCESS));
        CompletionSource source = new CompletionSource();
        new PendingResultCallback(pending, source, new ResultConverter(converterType)).onResult(status);
        return source;
    }

    private SignInApiException failure(CompletionSource source) {
        try {
            source.task.getResult();
        } catch (SignInApiException e) {
            return e;
        }
        // Reached only if getResult returned normally; fail throws, so the null return is never
        // used.
        fail("task did not fail");
        return null;
    }

    @Test
    public void successGivesTheAccountForConverter7() throws Exception {
        // For the same success, converter 7 gives the account itself and converter 3 gives null.
        assertSame(account, complete(7, Status.RESULT_SUCCESS).task.getResult());
        assertNull(complete(3, Status.RESULT_SUCCESS).task.getResult());
    }

    @Test
    public void failureIsResolvableOnlyWithAResolution() {
        PendingIntent resolution = PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0,
                new Intent(), PendingIntent.FLAG_IMMUTABLE);
        // Status 4 with a resolution intent gives the resolvable subtype, and the status code 4 is
        // kept.
        SignInApiException resolvable = failure(complete(7, new Status(4, "sign in required", resolution)));
        assertTrue(resolvable instanceof ResolvableSignInException);
        assertEquals(4, resolvable.getStatusCode());
        // Without a resolution, code 12501 gives the plain exception with its status kept.
        SignInApiException plain = failure(complete(7, new Status(12501)));
        assertFalse(plain instanceof ResolvableSignInException);
        assertEquals(12501, plain.status.getStatusCode());
    }
}
