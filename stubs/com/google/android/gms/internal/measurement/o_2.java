// Stand-in for the measurement library's script value type; `a` is the undefined value. The script
// evaluator itself is not rebuilt (it would outgrow all its callers).
package com.google.android.gms.internal.measurement;

public class o_2 {
    public static final o_2 a = new o_2();
}
