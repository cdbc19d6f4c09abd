/*
 * Pins down the network and list rules the home screen depends on. A kind-5 Dispatcher wraps a
 * CachedHttpCallback as the OkHttp callback. It retries timeouts with a fresh call while retries
 * remain, and turns 404 and 5xx replies into failures. A RestServer starts before each test and
 * stops after, with in-flight client calls cancelled first so none hangs. The Recorder captures
 * what reaches the app's callback; the tests wait on it or idle the main looper before asserting.
 * The result wrappers' parsing and the adapters' item caps are checked directly.
 */
package app.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.transition.e0_2;

import com.garralia.gigabro.entity.http.BaseHttpResultInfo;
import com.garralia.gigabro.entity.http.ObjectHttpResultInfo;
import com.garralia.gigabro.entity.main.HomeData;
import com.garralia.gigabro.entity.main.HomeShortCutsData;
import com.garralia.gigabro.ui.AccountTestBase;

import java.net.SocketTimeoutException;
import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.main.HomeScreenTest;
import http.CachedHttpCallback;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import request.HttpRequest;
import server.RestServer;
import ui.list.HomeDailyAdapter;
import ui.list.HomeDiscoveryAdapter;
import ui.list.ShortcutAdapter;

/** The rules the home screen's network and lists rest on. */
@RunWith(RobolectricTestRunner.class)
public class HttpRulesTest {

    /** Records what RequestSender.send hands to the app's callback. */
    static final class Recorder extends e0_2 {
        /**
         * The last result delivered; it stays null until onResult is called.
         */
        BaseHttpResultInfo result;
        /**
         * Counts every onFailure call, so it can exceed one when a single callback is fed several
         * bad replies.
         */
        int failures;

        @Override
        public void onFailure() {
            failures++;
        }

        @Override
        public void onResult(BaseHttpResultInfo result) {
            this.result = result;
        }
    }

    RestServer server;
    Recorder recorder = new Recorder();

    @Before
    public void setUp() {
        server = RestServer.start();
    }

    @After
    public void tearDown() {
        // Cancels the shared client's calls before stopping the server, so a call left in flight
        // cannot run into the next test.
        AccountTestBase.cancelCallsAndStop(server);
    }

    /**
     * Builds a callback for the popular endpoint that parses HomeData and reports to the Recorder,
     * then sets its call from the request so onFailure and onResponse can be driven directly.
     */
    private CachedHttpCallback popular(int maxRetries) {
        HttpRequest request = new HttpRequest(server.baseUrl() + "browser/homepage/popular");
        request.maxRetries = maxRetries;
        CachedHttpCallback callback = new CachedHttpCallback(request, new ObjectHttpResultInfo<>(HomeData.class), recorder);
        callback.call = request.createCall();
        return callback;
    }

    /**
     * Fakes an HTTP/1.1 reply with the given code and JSON body for the callback's URL, so status
     * handling is tested without the server answering.
     */
    private Response response(CachedHttpCallback callback, int code, String body) {
        return new Response.Builder().request(new Request.Builder().url(callback.request.url).build())
                .protocol(Protocol.HTTP_1_1).code(code).message("status")
                .body(ResponseBody.create(body, MediaType.get("application/json"))).build();
    }

    @Test
    public void timeoutIsRetriedWithAFreshCall() {
        CachedHttpCallback callback = popular(1);
        // With one retry allowed, the timeout raises retryCount to 1. The fresh call then reaches
        // the server, whose answer should parse into HomeData with two favourites.
        new Dispatcher(5, callback).onFailure(callback.call, new SocketTimeoutException());
        assertEquals(1, callback.retryCount);
        // Delivery comes back asynchronously from a real request, so the test polls until a result
        // appears.
        HomeScreenTest.await(() -> recorder.result != null);
        assertTrue(recorder.result.isSuccess());
        assertEquals(2, ((HomeData) ((ObjectHttpResultInfo) recorder.result).data()).getFavoriteList().size());
    }

    @Test
    public void timeoutWithoutRetriesLeftFails() {
        CachedHttpCallback callback = popular(0);
        new Dispatcher(5, callback).onFailure(callback.call, new SocketTimeoutException());
        // The failure reaches the recorder only once the main looper has run, and no result is
        // set.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, recorder.failures);
        assertNull(recorder.result);
    }

    @Test
    public void status404And5xxFailWhileOtherCodesAreParsed() {
        CachedHttpCallback callback = popular(0);
        Dispatcher dispatcher = new Dispatcher(5, callback);
        // The 404 and the 503 each count as a failure.
        dispatcher.onResponse(callback.call, response(callback, 404, "{}"));
        dispatcher.onResponse(callback.call, response(callback, 503, "{}"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, recorder.failures);
        // A 400 is not counted as a failure; its body is parsed, and its code 4010 is read back
        // from the result.
        dispatcher.onResponse(callback.call, response(callback, 400, "{\"code\":4010,\"msg\":\"no\"}"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, recorder.failures);
        assertEquals(4010, recorder.result.getCode());
    }

    @Test
    public void onlyCode2000IsSuccess() {
        // isSuccess holds for code 2000 and not for 2001, even with the same msg and param.
        ObjectHttpResultInfo<String> info = new ObjectHttpResultInfo<>(String.class);
        info.setResult("{\"code\":2000,\"msg\":\"ok\",\"param\":\"x\"}");
        assertTrue(info.isSuccess());
        info.setResult("{\"code\":2001,\"msg\":\"ok\",\"param\":\"x\"}");
        assertFalse(info.isSuccess());
    }

    @Test
    public void objectResultParsesNumbersStringsAndJson() {
        ObjectHttpResultInfo<Integer> number = new ObjectHttpResultInfo<>(Integer.class);
        // param is converted to the requested class: a number to Integer, a string kept as text,
        // and an object parsed into the entity.
        number.setResult("{\"code\":2000,\"param\":42}");
        assertEquals(Integer.valueOf(42), number.data());
        ObjectHttpResultInfo<String> text = new ObjectHttpResultInfo<>(String.class);
        text.setResult("{\"code\":2000,\"param\":\"hello\"}");
        assertEquals("hello", text.data());
        ObjectHttpResultInfo<HomeShortCutsData> json = new ObjectHttpResultInfo<>(HomeShortCutsData.class);
        json.setResult("{\"code\":2000,\"param\":{\"remark\":\"A\",\"url\":\"_blank\",\"defaultUrl\":true}}");
        assertEquals("A", json.data().getRemark());
        // A url of _blank comes back from getUrl as about:blank.
        assertEquals("about:blank", json.data().getUrl());
        assertTrue(json.data().isDefaultUrl());
    }

    @Test
    public void listsAreCappedAndTheShortcutRowAddsTheAddItem() {
        Context context = RuntimeEnvironment.getApplication();
        HomeDiscoveryAdapter discover = new HomeDiscoveryAdapter(context);
        // The discovery list shows at most 24 of its 30 items.
        discover.items = Collections.nCopies(30, null);
        assertEquals(24, discover.getItemCount());
        HomeDailyAdapter daily = new HomeDailyAdapter(context);
        // The daily list caps at 20 items, and a shorter list such as 7 is shown whole.
        daily.items = Collections.nCopies(35, null);
        assertEquals(20, daily.getItemCount());
        daily.items = Collections.nCopies(7, null);
        assertEquals(7, daily.getItemCount());
        ShortcutAdapter shortcuts = new ShortcutAdapter(context);
        // The shortcut row has one item beyond its data: an empty list gives 1 and two entries
        // give 3, and that last position, 2, has view type 1.
        assertEquals(1, shortcuts.getItemCount());
        shortcuts.items = Arrays.asList(new HomeShortCutsData(), new HomeShortCutsData());
        assertEquals(3, shortcuts.getItemCount());
        assertEquals(1, shortcuts.getItemViewType(2));
    }
}
