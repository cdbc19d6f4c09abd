package com.bumptech.glide;

import android.util.Log;

import com.garralia.gigabro.R;

import app.util.AppUtils;

/** Reports a failed Google sign-in (status codes other than 12500-12502). */
public final class SignInErrorHandler {

    private SignInErrorHandler() {
    }

    public static void handle(int statusCode) {
        Log.w("GoogleLogin", "sign-in failed, status " + statusCode);
        AppUtils.showToast(R.string.google_login_failed);
    }
}
