// Stand-in for the measurement library's script function-call value that the evaluator evaluates further.
package com.google.android.gms.internal.measurement;

public class n_2 extends o_2 {
}
