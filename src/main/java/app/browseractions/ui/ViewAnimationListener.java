/*
 * An animator listener whose behaviour is chosen by the constructor used: kind 0 closes a
 * BrowserActionsDialog after its hide animation, kind 1 finishes an animation on a b0_2 target
 * through its fields z, A and s, and kind 2 keeps a view on a hardware layer while it animates.
 * The one layerChanged flag is written and read across the start, cancel and end callbacks, so its
 * state carries from one callback to the next for the single fixed target.
 */
package app.browseractions.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.b0_2;
import androidx.transition.s0_2;

/**
 * Manages the view while its animating.
 */
public final class ViewAnimationListener
    extends AnimatorListenerAdapter {

    // 0: dialog scale animation, 1: b0_2 animation, 2: view animation.
    public final int kind;

    public final Object target;

	// Meaning depends on kind: shown, cancelled or layer type changed.
    public boolean layerChanged = false;

    //||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||

    public ViewAnimationListener(BrowserActionsDialog target,
                          boolean startedAtShowing) {
        super();
        kind = 0;
        // For kind 0 the flag holds whether the animation was a show; true keeps the dialog open
        // when it ends.
        layerChanged  = startedAtShowing;
        this.target = target;
    }

	public ViewAnimationListener(b0_2 target) {
		super();
		kind = 1;
		this.target = target;
	}

    public ViewAnimationListener(View view) {
        super();
        kind = 2;
        this.target = view;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        switch (kind) {
            case 1:
                // An Animator reports onAnimationEnd after onAnimationCancel, so this flag makes
                // the following end skip its work once and clear itself.
                layerChanged = true;
                return;
            default:
                super.onAnimationCancel(animation);
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (kind) {
            case 0:
                if (!layerChanged) {
                    BrowserActionsDialog.dismissWithoutAnimation(
                        (BrowserActionsDialog) target);
                }
                return;
            case 1: {
                if (layerChanged) {
                    layerChanged = false;
                    return;
                }

                b0_2 scroller = (b0_2) target;
                Float animatedValue = (Float) scroller.z.getAnimatedValue();
                // An animated value of exactly 0 sets A to 0 and calls d(0); any other value sets
                // A to 2 and invalidates s.
                if (animatedValue.floatValue() == 0.0f) {
                    scroller.A = 0;
                    scroller.d(0);
                } else {
                    scroller.A = 2;
                    scroller.s.invalidate();
                }
                return;
            }
            default: {
                View view = (View) target;
                // The layer type is restored only when onAnimationStart set it, leaving any layer
                // chosen elsewhere untouched.
                s0_2.b(view, 1f);

                if (layerChanged) {
                    view.setLayerType(View.LAYER_TYPE_NONE, null);
                }
                return;
            }
        }
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        switch (kind) {
            case 2: {
                View view = (View) target;
                // A hardware layer is added only when the view has overlapping rendering and no
                // layer yet, and the flag records that this listener added it.
                if (ViewCompat.hasOverlappingRendering(view)
                        && view.getLayerType() == View.LAYER_TYPE_NONE) {
                    layerChanged = true;
                    view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                }
                return;
            }
            default:
                super.onAnimationStart(animation);
                return;
        }
    }
}
