// Stand-in for Material's calendar view of the date picker (obfuscated name): m is the selector,
// 1 the day grid and 2 the year list; c(int) switches between them.
package com.google.android.material.datepicker;

import android.view.View;

public class o_2 {

    public int m = 1;
    public final View dayFrame;
    public final View yearFrame;

    public o_2(View dayFrame, View yearFrame) {
        this.dayFrame = dayFrame;
        this.yearFrame = yearFrame;
    }

    public void c(int selector) {
        m = selector;
        yearFrame.setVisibility(selector == 2 ? View.VISIBLE : View.GONE);
        dayFrame.setVisibility(selector == 2 ? View.GONE : View.VISIBLE);
    }
}
