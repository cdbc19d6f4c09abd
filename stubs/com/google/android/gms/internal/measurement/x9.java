// Stand-in for the measurement library's background flag values, read through w9.j.i.zza().
package com.google.android.gms.internal.measurement;

public final class x9 {
    public x9 zza() {
        return this;
    }
}
