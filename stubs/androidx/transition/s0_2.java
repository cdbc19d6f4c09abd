// Stand-in for the transition library's view utilities (obfuscated name): b sets the transition alpha.
package androidx.transition;

import android.view.View;

public final class s0_2 {

    private s0_2() {
    }

    public static void b(View view, float alpha) {
        view.setTransitionAlpha(alpha);
    }
}
