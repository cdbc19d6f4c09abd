// Stand-in for the login library's request error: status, error and sub-error codes, four texts, and
// the answer body and cause, which are not parcelled.
package app.parcel;

public class StatusDetails {

    public final int requestStatusCode;
    public final int errorCode;
    public final int subErrorCode;
    public final String errorType;
    public final String errorMessage;
    public final String userTitle;
    public final String userMessage;
    public final Object body;
    public final Exception cause;
    public final boolean retryable;

    public StatusDetails(int requestStatusCode, int errorCode, int subErrorCode, String errorType, String errorMessage,
            String userTitle, String userMessage, Object body, Exception cause, boolean retryable) {
        this.requestStatusCode = requestStatusCode;
        this.errorCode = errorCode;
        this.subErrorCode = subErrorCode;
        this.errorType = errorType;
        this.errorMessage = errorMessage;
        this.userTitle = userTitle;
        this.userMessage = userMessage;
        this.body = body;
        this.cause = cause;
        this.retryable = retryable;
    }
}
