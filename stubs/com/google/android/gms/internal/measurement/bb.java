// Stand-in for the measurement library's script `require` function value, reading modules from a registry.
package com.google.android.gms.internal.measurement;

public final class bb extends o_2 {
    public final com.bumptech.glide.h_2 modules;

    public bb(com.bumptech.glide.h_2 modules) {
        this.modules = modules;
    }
}
