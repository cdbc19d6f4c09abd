/*
 * Holds the state of one in-flight request and the process-wide ETag cache that both this class
 * and HttpRequest.createCall use. The shared ConcurrentHashMap is static, so every callback on
 * every thread sees the same entries. saveCache stores an answer and createCall later reads it
 * back under the same cacheKey-plus-params key. post hands a task to
 * RequestSender.runOnMainThread.
 */
package http;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import cache.CacheEntry;
import model.HttpResult;
import okhttp3.Call;
import okhttp3.Headers;
import request.HttpRequest;

/**
 * The state of one request in flight, which app.remote.Dispatcher drives as OkHttp's callback.
 */
public abstract class HttpCallback {

    /** Answers kept by ETag, keyed by URL and params. */
    public static final Map<String, CacheEntry> CACHE = new ConcurrentHashMap<>();

    public final HttpRequest request;
    public Call call;
    public int retryCount;

    public HttpCallback(HttpRequest request) {
        this.request = request;
    }

    public abstract void onSuccess(HttpResult result);

    public abstract void onError(HttpResult result);

    public static void post(Runnable task) {
        com.bumptech.glide.RequestSender.runOnMainThread(task);
    }

    public static void saveCache(HttpCallback callback, Headers headers, String body) {
        // An answer is kept only when cacheMode is 0, the ETag header is present and the body is
        // non-null. The key is cacheKey followed by the params map's string form, for example "u"
        // and {a=1} give "u{a=1}".
        String etag = headers.get("ETag");
        if (callback.request.cacheMode == 0 && etag != null && body != null) {
            CACHE.put(callback.request.cacheKey + callback.request.params, new CacheEntry(body, etag));
        }
    }
}
