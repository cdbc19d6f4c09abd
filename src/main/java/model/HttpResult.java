/*
 * Immutable outcome of one HTTP call, built only through the two factories. success carries the
 * body and a null exception, and error carries the exception and a null body. Both factories keep
 * the Call and Response exactly as they are passed in.
 */
package model;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The outcome of one call: the body on success, the exception on failure.
 */
public final class HttpResult {
    public final boolean success;
    public final String body;
    public final Throwable exception;
    public final Call call;
    public final Response response;

    private HttpResult(boolean success, String body, Throwable exception, Call call, Response response) {
        this.success = success;
        this.body = body;
        this.exception = exception;
        this.call = call;
        this.response = response;
    }

    public static HttpResult success(String body, Call call, Response response) {
        return new HttpResult(true, body, null, call, response);
    }

    /**
     * The argument order differs from success: call and response come first and the exception
     * comes last.
     */
    public static HttpResult error(Call call, Response response, Throwable exception) {
        return new HttpResult(false, null, exception, call, response);
    }
}
