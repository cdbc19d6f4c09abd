// Stand-in for the sign-in library's ResolvableApiException: a failed call whose Status has a resolution.
package api;

import com.google.android.gms.common.api.Status;

public class ResolvableSignInException extends SignInApiException {

    public ResolvableSignInException(Status status) {
        super(status);
    }
}
