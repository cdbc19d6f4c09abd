// Stand-in for the measurement library's script expression value that the evaluator evaluates further.
package com.google.android.gms.internal.measurement;

public class p_2 extends o_2 {
}
