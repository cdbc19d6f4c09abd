package com.garralia.gigabro.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import app.login.UserSession;
import app.password.ResetPasswordDialog;
import request.HttpRequest;
import server.RestServer;

/**
 * The stand-in server on loopback, a fresh session, and waiting for the app's HTTP answers; the
 * screens a test shows are destroyed at its end, so that none answers a later test's events.
 */
public abstract class AccountTestBase {

    protected RestServer server;
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void startServer() {
        server = RestServer.start();
        System.setProperty("gigabro.baseUrl", server.baseUrl());
        UserSession.instance = null;
        ResetPasswordDialog.lastSendTime = 0;
    }

    @After
    public void stopServer() {
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        cancelCallsAndStop(server);
    }

    /**
     * Cancels the app's calls still in flight, then stops the server: the JDK's server can leave a
     * connection that arrives while it stops unanswered, and the call would hang until its timeout.
     */
    public static void cancelCallsAndStop(RestServer server) {
        HttpRequest.CLIENT.dispatcher().cancelAll();
        server.stop();
    }

    /** Builds a screen as Android starts it, to be destroyed at the test's end. */
    protected <T extends Activity> T show(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    protected <T extends Activity> T show(Class<T> type) {
        return show(type, null);
    }

    /** Runs the main looper until the condition holds (at most 10 s). */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Gives an answer that changes nothing visible time to arrive. */
    protected static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /** A request of the test's own to the server (auth may be null); the answer's JSON. */
    protected JSONObject post(String path, String auth, String... pairs) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < pairs.length; i += 2) {
            form.add(pairs[i], pairs[i + 1]);
        }
        Request.Builder request = new Request.Builder().url(server.baseUrl() + path).post(form.build());
        if (auth != null) {
            request.header("authentication", auth);
        }
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return JSON.parseObject(response.body().string());
        }
    }

    protected JSONObject login(String email, String password) throws Exception {
        return post("browser/center/user/login", null, "email", email,
                "passwd", com.bumptech.glide.d_2.md5(password));
    }
}
