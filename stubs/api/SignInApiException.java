// Stand-in for the sign-in library's ApiException: a failed call and its Status.
package api;

import com.google.android.gms.common.api.Status;

public class SignInApiException extends Exception {

    public final Status status;

    public SignInApiException(Status status) {
        super(status.getStatusCode() + ": " + (status.j != null ? status.j : ""));
        this.status = status;
    }

    public int getStatusCode() {
        return status.getStatusCode();
    }
}
