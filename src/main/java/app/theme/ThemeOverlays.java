/*
 * Reads materialThemeOverlay from the view's attributes and default styles. When it names a theme
 * the context isn't already a ContextThemeWrapper for, a new wrapper over that overlay is
 * returned. The view's own android:theme, or else the app theme attribute, is read from the XML
 * attributes only. It is then applied on top with force, so the view's theme wins over the
 * overlay.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.garralia.gigabro.R;

public abstract class ThemeOverlays {

    // Wraps the context with the materialThemeOverlay theme unless that theme is already applied.
    public static Context wrapContext(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(attrs, OVERLAY_ATTRS, defStyleAttr, defStyleRes);
        int themeOverlayId = a.getResourceId(0, 0);
        a.recycle();
        // Comparing the wrapper's theme id keeps repeated calls from nesting the same overlay.
        boolean wrapped = (context instanceof ContextThemeWrapper) && ((ContextThemeWrapper) context).getThemeResId() == themeOverlayId;
        if (themeOverlayId != 0 && !wrapped) {
            ContextThemeWrapper wrapper = new ContextThemeWrapper(context, themeOverlayId);
            TypedArray ta = context.obtainStyledAttributes(attrs, THEME_ATTRS);
            int appTheme = ta.getResourceId(0, 0);
            int appCompatTheme = ta.getResourceId(1, 0);
            ta.recycle();
            int desiredTheme = appTheme != 0 ? appTheme : appCompatTheme;
            if (desiredTheme != 0) {
                wrapper.getTheme().applyStyle(desiredTheme, true);
            }
            return wrapper;
        } else {
            return context;
        }
    }

    public static final int[] THEME_ATTRS = new int[]{android.R.attr.theme, R.attr.theme};
    public static final int[] OVERLAY_ATTRS = new int[]{R.attr.materialThemeOverlay};
}
