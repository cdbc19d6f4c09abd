// Stand-in for the measurement library's parsed script statement, holding the value it converts to.
package com.google.android.gms.internal.measurement;

public final class h3_2 {
    public final o_2 value;

    public h3_2(o_2 value) {
        this.value = value;
    }
}
