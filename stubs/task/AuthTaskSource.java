// Stand-in for the task library's completed task: holds a result or the sign-in exception.
package task;

import api.SignInApiException;

public class AuthTaskSource {

    private Object result;
    private Exception exception;

    public void setResult(Object result) {
        this.result = result;
    }

    public void setException(Exception exception) {
        this.exception = exception;
    }

    /** The result, or the stored exception thrown. */
    public Object getResult() throws SignInApiException {
        if (exception instanceof SignInApiException) {
            throw (SignInApiException) exception;
        }
        if (exception != null) {
            throw new IllegalStateException(exception);
        }
        return result;
    }
}
