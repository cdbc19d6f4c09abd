// Stand-in for the measurement library's session flag holder: j.i.zza() gives the flag values (a8).
package com.google.android.gms.internal.measurement;

public final class z7 {
    public static final z7 j = new z7();
    public final a8 i = new a8();
}
