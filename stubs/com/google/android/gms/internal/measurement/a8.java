// Stand-in for the measurement library's session flag values, read through z7.j.i.zza().
package com.google.android.gms.internal.measurement;

public final class a8 {
    public a8 zza() {
        return this;
    }
}
