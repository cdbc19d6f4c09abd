/*
 * Builds an OkHttp Call for a form-encoded POST to url. Each non-null params entry becomes a form
 * field. When needLogin is set, an authentication header is taken from the stored login user. In
 * cacheMode 0, a saved ETag is sent as If-None-Match. The cache lookup uses the same
 * cacheKey-plus-params key that HttpCallback.saveCache writes, so a request revalidates only after
 * an earlier answer with an ETag was stored.
 */
package request;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.garralia.gigabro.MyApp;
import com.garralia.gigabro.entity.LoginUser;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import cache.CacheEntry;
import convert.StringConverter;
import http.HttpCallback;
import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * One call to the app's REST server: a form-encoded POST of `params`; `needLogin` adds the
 * stored user's authentication.
 */
public final class HttpRequest {

    /**
     * One client is shared by every request: 10 seconds to connect and 15 seconds to read.
     */
    public static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();

    public final String url;
    public final HashMap<String, Object> params = new HashMap<>();
    public boolean needLogin = true;
    /** Timeouts retried after the first attempt. */
    public int maxRetries = 2;
    /** 0 keeps answers that carry an ETag and revalidates them; other modes do not cache. */
    public int cacheMode = 0;
    public final String cacheKey;
    public Object converter;
    public final Object fallbackConverter = new StringConverter();

    public HttpRequest(String url) {
        this.url = url;
        // cacheKey is the url itself, so only the params string tells apart different calls to one
        // endpoint.
        this.cacheKey = url;
    }

    public Call createCall() {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, Object> e : params.entrySet()) {
            // Null values are left out of the form instead of being sent as the text "null". Every
            // other value is sent as String.valueOf.
            if (e.getValue() != null) {
                form.add(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        Request.Builder builder = new Request.Builder().url(url).post(form.build());
        if (needLogin) {
            // The stored user is read and parsed from preferences on every call. An empty or
            // missing entry sends no authentication header.
            String stored = MyApp.instance.preferences.getString("key_login_user", "");
            if (!TextUtils.isEmpty(stored)) {
                LoginUser user = JSON.parseObject(stored, LoginUser.class);
                if (user != null && user.getAuthentication() != null) {
                    builder.header("authentication", user.getAuthentication());
                }
            }
        }
        if (cacheMode == 0) {
            // The key must be built exactly as in saveCache. If params change between the stored
            // answer and this call, no entry is found and no If-None-Match is sent.
            CacheEntry entry = HttpCallback.CACHE.get(cacheKey + params);
            if (entry != null) {
                builder.header("If-None-Match", entry.etag);
            }
        }
        return CLIENT.newCall(builder.build());
    }
}
