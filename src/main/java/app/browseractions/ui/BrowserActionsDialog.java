/*
 * A Dialog with two behaviours fixed at construction: kind 0 shows a browser actions menu view
 * with a scale animation and closes on a touch-down, while kind 1 uses the auth dialog theme,
 * holds an AuthHost and behaves like a plain Dialog. For kind 0, dismiss starts a shrink animation
 * whose ViewAnimationListener calls dismissWithoutAnimation when it ends, reaching Dialog.dismiss
 * through superDismiss; going through the overridden dismiss there would start the shrink again
 * instead of closing.
 */
package app.browseractions.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;

import androidx.browser.browseractions.BrowserActionsFallbackMenuView;
import androidx.fragment.app.FragmentActivity;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import com.garralia.gigabro.R;

import app.auth.AuthHost;

/**
 * Displays the browser actions menu in an activity.
 */
public final class BrowserActionsDialog
        extends Dialog {

    /**
     * Menu view for kind 0, cast to View when animating; the AuthHost for kind 1.
     */
    public final Object content;
	public final int kind;

    //||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||

    /**
     * Custom dialog that displays the browser actions menu.
     *
     * @param context Context used to create the dialog.
     */
    public BrowserActionsDialog(Context context, BrowserActionsFallbackMenuView menuView) {
        super(context);
        kind = 0;
        content = menuView;
    }

	/**
	 * Dialog with the auth dialog theme.
	 */
	public BrowserActionsDialog(AuthHost authHost, FragmentActivity activity) {
		super(activity, R.style.com_facebook_auth_dialog);
		kind = 1;
		content = authHost;
	}


    //|||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||

    public static void dismissWithoutAnimation(BrowserActionsDialog dialog) {
        dialog.superDismiss();
    }

    /**
     * Showing scales from 0 to 1 over 250 ms and hiding from 1 to 0 over 150 ms; the start scale
     * is set first so each run begins from a known size, and the listener is told which direction
     * ran so only the hide closes the dialog.
     */
    public final void animateVisibility(boolean isShowing) {
        float initialScale;
        float targetScale;
        int animationDuration;

        if (isShowing) {
            initialScale = 0.0f;
            targetScale = 1.0f;
            animationDuration = 250;
        } else {
            initialScale = 1.0f;
            targetScale = 0.0f;
            animationDuration = 150;
        }

        Object content = this.content;
        ((View) content).setScaleX(initialScale);
        ((View) content).setScaleY(initialScale);
        ((View) content)
             .animate().scaleX(targetScale)
             .scaleY(targetScale).setDuration(animationDuration)
             .setInterpolator(new LinearOutSlowInInterpolator())
             .setListener(new ViewAnimationListener(this, isShowing))
             .start();
    }

    @Override
    public final void dismiss() {
        switch (kind) {
            case 0: animateVisibility(false); break;
            default: {
                super.dismiss();
				break;
			}
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // In menu mode any touch-down delivered to the dialog dismisses it; other actions are
        // reported as unhandled.
        if (kind == 0) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                dismiss();
                return true;
            }
            return false;
        }

        return super.onTouchEvent(event);
    }

    @Override
    public final void show() {
        // The transparent window background leaves only the scaled menu visible, and the grow
        // animation is queued before the dialog is shown.
        if (kind == 0) {
            // Make the background of the dialog window transparent.
            getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
            animateVisibility(true);
		}

        super.show();
    }

	@Override
	public final void onBackPressed() {
		switch (kind) {
			case 1: {
				super.onBackPressed();
				break;
			}

			default: super.onBackPressed();
		}
	}

    private void superDismiss() {
        super.dismiss();
    }
}
