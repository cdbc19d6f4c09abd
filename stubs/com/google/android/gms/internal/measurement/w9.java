// Stand-in for the measurement library's background flag holder: j.i.zza() gives the flag values (x9).
package com.google.android.gms.internal.measurement;

public final class w9 {
    public static final w9 j = new w9();
    public final x9 i = new x9();
}
