package http;

import model.HttpResult;

/**
 * Delivers an answer taken from the cache (kind 3) or the failure of a missing entry (kind 2).
 */
public final class CacheResultTask implements Runnable {
    public final CachedHttpCallback callback;
    public final HttpResult result;
    public final int kind;

    public CacheResultTask(CachedHttpCallback callback, HttpResult result, int kind) {
        this.callback = callback;
        this.result = result;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 3) {
            callback.onSuccess(result);
        } else {
            callback.onError(result);
        }
    }
}
