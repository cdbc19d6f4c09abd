// Stand-in for the measurement library's `internal.platform` script module.
package com.google.android.gms.internal.measurement;

public final class h1_2 {
    public static final h1_2 i = new h1_2();
}
