// Stand-in for the measurement library's flag-loading hook run before a new session; nothing to load here.
package com.google.android.gms.internal.measurement;

public final class ca {
    public static void b() {
    }
}
