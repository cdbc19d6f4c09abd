package http;

import androidx.transition.e0_2;

import com.garralia.gigabro.entity.http.BaseHttpResultInfo;

import cache.CacheEntry;
import model.HttpResult;
import request.HttpRequest;

/**
 * Hands a finished request to the app's callback: the body is parsed into a fresh result, then
 * `onResult(result)` (or `onFailure()` on failure) runs on the main thread.
 */
public final class CachedHttpCallback extends HttpCallback {

    public final int cacheMode;
    public final CacheEntry cacheEntry;
    public final BaseHttpResultInfo resultInfo;
    public final e0_2 callback;

    public CachedHttpCallback(HttpRequest request, BaseHttpResultInfo resultInfo, e0_2 callback) {
        super(request);
        this.cacheMode = request.cacheMode;
        this.cacheEntry = CACHE.get(request.cacheKey + request.params);
        this.resultInfo = resultInfo;
        this.callback = callback;
    }

    @Override
    public void onSuccess(HttpResult result) {
        final BaseHttpResultInfo info = resultInfo.newResult();
        info.setResult(result.body);
        post(() -> callback.onResult(info));
    }

    @Override
    public void onError(HttpResult result) {
        post(callback::onFailure);
    }
}
