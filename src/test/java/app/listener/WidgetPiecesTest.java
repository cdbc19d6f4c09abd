/*
 * Robolectric tests for widget helpers built on Material and AndroidX views. They cover chip group
 * selection, the clear, dropdown and password end-icon delegates of TextInputLayout, a date picker
 * view switch, window inset handling in app bar layouts, and NestedScrollHelper's hit tests,
 * measuring and interpolation. The last test covers how ThemeOverlays wraps a context in a theme
 * overlay.
 */
package app.listener;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.PointF;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.viewpager.widget.ViewPager;

import com.garralia.gigabro.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.datepicker.o_2;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.input.EndIconDelegate;
import app.input.PasswordToggleDelegate;
import app.input.SuffixDelegate;
import app.refresh.NestedScrollIgnore;
import app.theme.ThemeOverlays;

import app.scroll.NestedScrollHelper;

@RunWith(RobolectricTestRunner.class)
public class WidgetPiecesTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Attaches the layout as the activity's content so the field and its end icon are in a window
     * when the delegates run.
     */
    private TextInputLayout field(EditText editText) {
        TextInputLayout layout = new TextInputLayout(activity);
        layout.setEditText(editText);
        activity.setContentView(layout);
        return layout;
    }

    @Test
    public void chipsSingleRequiredAndProtected() {
        ChipGroup group = new ChipGroup(activity);
        CheckBox a = new CheckBox(activity), b = new CheckBox(activity), c = new CheckBox(activity);
        group.addView(a);
        group.addView(b);
        group.addView(c);
        // With o and p set, checking b unchecks a, so only one chip stays checked, and s holds b's
        // id.
        group.o = true;
        group.p = true;
        a.setChecked(true);
        b.setChecked(true);
        assertFalse(a.isChecked());
        assertEquals(b.getId(), group.s);
        // The last checked chip cannot be unchecked while a selection is required.
        b.setChecked(false);
        assertTrue(b.isChecked());
        // With t also set, checking c leaves b checked and s unchanged.
        group.t = true;
        c.setChecked(true);
        assertTrue(b.isChecked());
        assertEquals(b.getId(), group.s);
    }

    @Test
    public void clearIconShowsWithTextAndEmptiesField() {
        TextInputLayout layout = field(new EditText(activity));
        SuffixDelegate delegate = new SuffixDelegate(layout);
        // The clear icon is hidden while the field is empty.
        assertEquals(View.GONE, layout.endIconView.getVisibility());
        layout.getEditText().setText("abc");
        assertEquals(View.VISIBLE, layout.endIconView.getVisibility());
        // Clicking the icon empties the field, and the empty field hides the icon again.
        layout.endIconView.performClick();
        assertEquals("", layout.getEditText().getText().toString());
        assertEquals(View.GONE, layout.endIconView.getVisibility());
        // Once suffix text is set, the clear icon stays hidden even when the field has text.
        layout.setSuffixText("kg");
        layout.getEditText().setText("1");
        assertEquals(View.GONE, layout.endIconView.getVisibility());
    }

    @Test
    public void dropdownIconOpensAndFollowsPopup() {
        AutoCompleteTextView text = new AutoCompleteTextView(activity);
        text.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new String[] {"one", "two"}));
        TextInputLayout layout = field(text);
        EndIconDelegate delegate = new EndIconDelegate(layout);
        // The first click checks the icon and opens the popup, and the second click unchecks it
        // and closes the popup.
        layout.endIconView.performClick();
        assertTrue(layout.endIconView.isChecked());
        assertTrue(text.isPopupShowing());
        layout.endIconView.performClick();
        assertFalse(layout.endIconView.isChecked());
        assertFalse(text.isPopupShowing());
        text.showDropDown();
        // Passing false as the second argument stops the text change from filtering the list.
        text.setText("o", false);
        shadowOf(Looper.getMainLooper()).idle();
        // After idling, an open popup leaves the icon checked, and the delegate marks the popup as
        // dirty.
        assertTrue(layout.endIconView.isChecked());
        assertTrue(delegate.dropdownPopupDirty);
    }

    @Test
    public void passwordToggleFlipsAndKeepsCursor() {
        TextInputLayout layout = field(new EditText(activity));
        PasswordToggleDelegate toggle = new PasswordToggleDelegate(layout);
        EditText text = layout.getEditText();
        text.setText("secret");
        assertFalse(toggle.toggleButton.isChecked());
        text.setSelection(3);
        // The toggle removes the transformation so the text shows in plain form, and the cursor
        // stays at 3.
        toggle.toggleButton.performClick();
        assertNull(text.getTransformationMethod());
        assertEquals(3, text.getSelectionEnd());
        // Editing the text does not reset the toggle.
        text.append("!");
        assertTrue(toggle.toggleButton.isChecked());
        // A second click brings back PasswordTransformationMethod.
        toggle.toggleButton.performClick();
        assertTrue(text.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Test
    public void dateSelectorSwitches() {
        o_2 picker = new o_2(new FrameLayout(activity), new FrameLayout(activity));
        // Each click flips the picker's yearFrame between visible and gone.
        ClickListener listener = new ClickListener(12, picker);
        listener.onClick(null);
        assertEquals(View.VISIBLE, picker.yearFrame.getVisibility());
        listener.onClick(null);
        assertEquals(View.GONE, picker.yearFrame.getVisibility());
    }

    /**
     * A ScrollView marked with NestedScrollIgnore, which canNestScroll must reject even though a
     * ScrollView scrolls.
     */
    static class Ignored extends ScrollView implements NestedScrollIgnore {
        Ignored(Context context) {
            super(context);
        }
    }

    private static WindowInsetsCompat top(int inset) {
        // Insets with only the top edge set.
        return new WindowInsetsCompat.Builder().setSystemWindowInsets(Insets.of(0, inset, 0, 0)).build();
    }

    @Test
    public void windowInsets() {
        AppBarLayout bar = new AppBarLayout(activity);
        // Returned unconsumed; kept only when the view fits system windows.
        assertEquals(24, ViewCompat.dispatchApplyWindowInsets(bar, top(24)).getSystemWindowInsetTop());
        assertNull(bar.o);
        bar.setFitsSystemWindows(true);
        ViewCompat.dispatchApplyWindowInsets(bar, top(24));
        // With fitsSystemWindows set, the top inset of 24 is kept.
        assertEquals(24, bar.getTopInset());
        bar.layout(0, 0, 10, 10);
        ViewCompat.dispatchApplyWindowInsets(bar, top(24));
        // After layout, the same inset again requests no layout, while a changed inset (30)
        // requests one.
        assertFalse(bar.isLayoutRequested());
        ViewCompat.dispatchApplyWindowInsets(bar, top(30));
        assertTrue(bar.isLayoutRequested());

        CollapsingToolbarLayout toolbar = new CollapsingToolbarLayout(activity);
        toolbar.setFitsSystemWindows(true);
        // CollapsingToolbarLayout consumes the top inset, so 0 comes back, and it keeps the
        // original 24 in E.
        assertEquals(0, ViewCompat.dispatchApplyWindowInsets(toolbar, top(24)).getSystemWindowInsetTop());
        assertEquals(24, toolbar.E.getSystemWindowInsetTop());
    }

    @Test
    public void scrollChecks() {
        FrameLayout parent = new FrameLayout(activity);
        View bottom = new View(activity), topmost = new View(activity);
        parent.addView(bottom);
        parent.addView(topmost);
        // Both children overlap at (10, 10), and topmost is added last, so it is drawn on top
        // there. At (10, 80) only bottom lies under the point.
        bottom.layout(0, 0, 100, 100);
        topmost.layout(0, 0, 100, 50);
        PointF inTop = new PointF(10, 10), inBottom = new PointF(10, 80);
        assertTrue(NestedScrollHelper.canScrollUpAt(parent, inTop));
        assertFalse(NestedScrollHelper.canScrollDownAt(parent, inTop, false));
        // The third argument changes the answer at the same point: false gives no downward scroll
        // and true allows it.
        assertTrue(NestedScrollHelper.canScrollDownAt(parent, inTop, true));
        topmost.setTag(R.id.srl_tag, "fixed-top");
        // Tagging topmost "fixed-top" blocks scrolling down at that point but still allows
        // scrolling up.
        assertFalse(NestedScrollHelper.canScrollDownAt(parent, inTop, true));
        assertTrue(NestedScrollHelper.canScrollUpAt(parent, inTop));
        bottom.setTag(R.id.srl_tag, "fixed");
        // Tagging bottom "fixed" blocks scrolling up at a point that only bottom covers.
        assertFalse(NestedScrollHelper.canScrollUpAt(parent, inBottom));

        assertFalse(NestedScrollHelper.canNestScroll(new Ignored(activity)));
        // A ViewPager does not count as a scrollable view, but it can still take part in nested
        // scrolling.
        assertFalse(NestedScrollHelper.isScrollableView(new ViewPager(activity)));
        assertTrue(NestedScrollHelper.canNestScroll(new ViewPager(activity)));
        View fixed = new View(activity);
        fixed.setLayoutParams(new ViewGroup.LayoutParams(10, 40));
        // measureHeight gives the fixed layout height, 40.
        assertEquals(40, NestedScrollHelper.measureHeight(fixed));

        NestedScrollHelper interpolator = new NestedScrollHelper();
        // The default mode maps 1 to 1, and mode 1 maps 0.5 to 0.75.
        assertEquals(1f, interpolator.getInterpolation(1f), 1e-6f);
        interpolator.mode = 1;
        assertEquals(0.75f, interpolator.getInterpolation(0.5f), 1e-6f);
    }

    private static boolean floating(Context context) {
        // Reads windowIsFloating from the context's theme, with false as the default.
        return context.obtainStyledAttributes(new int[] {android.R.attr.windowIsFloating}).getBoolean(0, false);
    }

    @Test
    public void themeOverlayWrapsOnce() {
        AttributeSet overlay = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.materialThemeOverlay, "@style/com_facebook_auth_dialog").build();
        // The overlay attribute wraps the activity in a ContextThemeWrapper with that style, and
        // the style's windowIsFloating is true.
        Context wrapped = ThemeOverlays.wrapContext(activity, overlay, 0, 0);
        assertEquals(R.style.com_facebook_auth_dialog, ((ContextThemeWrapper) wrapped).getThemeResId());
        assertTrue(floating(wrapped));
        // Wrapping an already wrapped context with the same overlay returns it unchanged instead
        // of adding a second layer.
        assertSame(wrapped, ThemeOverlays.wrapContext(wrapped, overlay, 0, 0));
        // The view's own theme goes over the overlay.
        AttributeSet both = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.materialThemeOverlay, "@style/com_facebook_auth_dialog")
                .addAttribute(android.R.attr.theme, "@style/AppTheme").build();
        // With both attributes present, the result is not floating.
        assertFalse(floating(ThemeOverlays.wrapContext(activity, both, 0, 0)));
    }
}
