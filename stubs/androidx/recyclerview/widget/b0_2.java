// Stand-in for RecyclerView's fast scroller (obfuscated name): the show/hide animator z, its animation
// state A (0 out, 2 in), the RecyclerView s and the scroller state set through d.
package androidx.recyclerview.widget;

import android.animation.ValueAnimator;

public class b0_2 {

    public final RecyclerView s;
    public final ValueAnimator z = ValueAnimator.ofFloat(0.0f, 1.0f);
    public int A;
    public int state;

    public b0_2(RecyclerView recyclerView) {
        s = recyclerView;
    }

    /** Sets the scroller state; hiding (0) redraws the list without the thumb. */
    public void d(int newState) {
        state = newState;
        if (newState == 0) {
            s.invalidate();
        }
    }
}
