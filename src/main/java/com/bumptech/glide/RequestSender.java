package com.bumptech.glide;

import android.os.Handler;
import android.os.Looper;

import androidx.transition.e0_2;

import com.garralia.gigabro.entity.http.BaseHttpResultInfo;

import app.remote.Dispatcher;
import http.CachedHttpCallback;
import request.HttpRequest;

/**
 * Sends requests to the app's REST server and posts work to the main thread.
 */
public final class RequestSender {

    private RequestSender() {
    }

    public static boolean equal(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * Sends request through OkHttp; the answer is parsed by resultInfo.newResult() and reaches
     * callback.onResult(result), a failure callback.onFailure(), both on the main thread.
     */
    public static void send(HttpRequest request, BaseHttpResultInfo resultInfo, e0_2 callback) {
        CachedHttpCallback httpCallback = new CachedHttpCallback(request, resultInfo, callback);
        httpCallback.call = request.createCall();
        httpCallback.call.enqueue(new Dispatcher(5, httpCallback));
    }

    public static void runOnMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
