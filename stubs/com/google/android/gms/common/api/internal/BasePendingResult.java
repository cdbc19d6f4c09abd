// Stand-in for the sign-in library's BasePendingResult: a result set once it is ready; c gives it.
package com.google.android.gms.common.api.internal;

import androidx.transition.e0_2;

import java.util.concurrent.TimeUnit;

import api.Result;

public class BasePendingResult extends e0_2 {

    private volatile Result result;

    public void setResult(Result result) {
        this.result = result;
    }

    /** The ready result (its status callback runs only once it is set), null when none is set. */
    @Override
    public Result await(TimeUnit unit) {
        return result;
    }
}
