/*
 * Static helpers for nested scrolling: two hit-testing walks decide, for a point in a view tree,
 * whether scrolling is allowed by descending into the topmost visible child under the point and
 * honouring srl_tag values fixed, fixed-top and fixed-bottom; two type checks classify views as
 * scrollable, with NestedScrollIgnore excluded from both; measureHeight measures a view without a
 * parent; and an instance is an Interpolator with two curves selected by mode. The walks shift the
 * caller's PointF into each child's coordinates and back, so it is unchanged after they return.
 */
package app.scroll;

import android.content.res.Resources;
import android.graphics.PointF;
import android.support.v4.media.c_2;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingParent;
import androidx.core.view.ScrollingView;
import androidx.viewpager.widget.ViewPager;

import com.garralia.gigabro.R;

import app.refresh.NestedScrollIgnore;

public final class NestedScrollHelper implements Interpolator {
    /**
     * Density of the system display, read once when the class loads.
     */
    public static final float density =
        Resources.getSystem().getDisplayMetrics().density;
    public static final float normalizer;
    static {
        // Scales easeCurve so that an input of 1 maps to exactly 1.
        normalizer = 1.0f / easeCurve(1.0f);
    }
	/**
	 * This initializer runs after the static block above, so it sees the computed normalizer;
	 * placed before it, it would read 0 and yield 1.
	 */
	public static final float offset =
        1.0f - normalizer * easeCurve(1.0f);

    /**
     * 1 selects the quadratic ease-out in getInterpolation; any other value, including the default
     * 0, takes the easeCurve path.
     */
    public int mode;

    public static boolean canScrollDownAt(View view, PointF where,
                                           boolean descendantFocusable) {

        // A visible view that can still scroll toward positive y ends the search with false before
        // any child is examined.
        if (view.canScrollVertically(1)
                && view.getVisibility() == View.VISIBLE) {
            return false;
        }

        // Recursion stops at views isScrollableView recognises, unlike canScrollUpAt, which also
        // descends into them.
        if (view instanceof ViewGroup && where != null
        && !isScrollableView(view)) {

            ViewGroup parent = (ViewGroup) view;
            int parentChildCount = parent.getChildCount();
            PointF local = new PointF();

            // Topmost child under the point decides.
            for ( ; parentChildCount > 0; --parentChildCount) {
                View descendant = parent.getChildAt(parentChildCount - 1);

                if (hitTestChild(parent, descendant, where.x, where.y, local)) {
                    Object tag = descendant.getTag(R.id.srl_tag);

                    // A fixed or fixed-top tag on the child under the point returns false
                    // outright.
                    if ("fixed".equals(tag) || "fixed-top".equals(tag)) {
                        return false;
                    }

                    where.offset(local.x, local.y);
                    boolean result = canScrollDownAt(descendant, where,
                                                     descendantFocusable);
                    where.offset(-local.x, -local.y);
                    return result;
                }
            }
        }

        // With no deciding child, the result is true if descendantFocusable is set or the view can
        // scroll toward negative y.
        return descendantFocusable || view.canScrollVertically(-1);
    }

    public static boolean canScrollUpAt(View view, PointF where) {

        if (view.canScrollVertically(-1)
                && view.getVisibility() == View.VISIBLE) {
            return false;
        }

        if (view instanceof ViewGroup && where != null) {
            ViewGroup parent = (ViewGroup) view;
            int parentChildCount = parent.getChildCount();
            PointF local = new PointF();

            // Topmost child under the point decides.
            for ( ; parentChildCount > 0; --parentChildCount) {
                View descendant = parent.getChildAt(parentChildCount - 1);

                if (hitTestChild(parent, descendant, where.x, where.y, local)) {
                    Object tag = descendant.getTag(R.id.srl_tag);

                    // For this direction fixed-bottom takes the place of fixed-top.
                    if ("fixed".equals(tag) || "fixed-bottom".equals(tag)) {
                        return false;
                    }

                    where.offset(local.x, local.y);
                    boolean result = canScrollUpAt(descendant, where);
                    where.offset(-local.x, -local.y);
                    return result;
                }
            }
        }

        // With no deciding child this direction defaults to true.
        return true;
    }

    public static boolean canNestScroll(View view) {
        if (view instanceof NestedScrollIgnore) {
            return false;
        }

        return isScrollableView(view)
                || view instanceof ViewPager
                || view instanceof NestedScrollingParent;
    }

    public static boolean isScrollableView(View view) {
        if (view instanceof NestedScrollIgnore) {
            return false;
        }

        return view instanceof AbsListView
                || view instanceof ScrollView
                || view instanceof ScrollingView
                || view instanceof WebView
                || view instanceof NestedScrollingChild;
    }

    // Tests whether the point lies in the visible child; on a hit, out gets
    // the offset from the parent's to the child's coordinates.
    public static boolean hitTestChild(View parent, View descendant,
                                        float x, float y, PointF out) {
        // Children that are not visible never count as hits.
        if (descendant.getVisibility() != View.VISIBLE) {
            return false;
        }

        float[] point = { x, y };
        // The point moves into the child's frame by adding the parent's scroll and subtracting the
        // child's left and top: with no scroll, a child at left 10 and top 20 and a point at (15,
        // 25) give (5, 5), a hit if the child is wider and taller than 5, and out becomes (-10,
        // -20).
        point[0] = parent.getScrollX() - descendant.getLeft() + x;
        point[1] += parent.getScrollY() - descendant.getTop();
        boolean contentIncludePoint = point[0] >= 0 && point[1] >= 0
                && point[0] < descendant.getWidth()
                && point[1] < descendant.getHeight();

        if (contentIncludePoint) {
            out.set(point[0] - x, point[1] - y);
        }

        return contentIncludePoint;
    }

    public static int measureHeight(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();

        // Views with no layout params are measured as match-parent wide and wrap-content tall.
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            );
        }

        // Width comes from the layout width against a zero unspecified parent spec; height is
        // exact when lp.height is a positive pixel size, so 48 measures 48, and otherwise
        // unconstrained so the content decides it.
        view.measure(
            ViewGroup.getChildMeasureSpec(0, 0, lp.width),
            lp.height > 0
                ? View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        );

        return view.getMeasuredHeight();
    }

    public static float easeCurve(float x) {
        // Input is stretched eightfold; below 1 after scaling the curve is mapped minus (1 -
        // e^-mapped), so x = 0.1 gives 0.8 - 0.551 = 0.249, and from 1 on it defers to
        // c_2.viscousTail with e^(1 - mapped).
        float mapped = x * 8.0f;
        return mapped < 1.0f
                ? mapped - (1.0f - (float) Math.exp(-mapped))
                : c_2.viscousTail(1.0f, (float) Math.exp(1.0f - mapped),
               0.63212055f, 0.36787945f);
    }

    @Override
    public final float getInterpolation(float input) {
        // Mode 1 computes 1 - (1 - t)^2, so t = 0.5 gives 0.75.
        if (mode == 1) {
            float v = 1.0f - input;
            return 1.0f - v * v;
        }

        float eased = easeCurve(input) * normalizer;
        // An input of 0 gives easeCurve(0) = 0 - (1 - 1) = 0, which skips the offset, so the curve
        // starts at exactly 0.
        return eased > 0.0f ? (eased + offset) : eased;
    }
}
