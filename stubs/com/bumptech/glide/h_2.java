// Stand-in for the measurement library's script module registry (merged under this name): modules by name.
package com.bumptech.glide;

import java.util.HashMap;
import java.util.Map;

public final class h_2 {
    public final int kind;
    public final Map<String, Object> a = new HashMap<>();

    public h_2(int kind) {
        this.kind = kind;
    }
}
