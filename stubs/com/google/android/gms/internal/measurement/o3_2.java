// Stand-in for the measurement library's lifecycle callbacks holder; k is its activity tracker.
package com.google.android.gms.internal.measurement;

public final class o3_2 {
    public final Object k;

    public o3_2(Object k) {
        this.k = k;
    }
}
