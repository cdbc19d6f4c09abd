// Stand-in for the measurement library's script control value (return/break) that ends a block.
package com.google.android.gms.internal.measurement;

public class f_2 extends o_2 {
}
