/*
 * Robolectric tests for the fallback browser-actions menu. They cover the adapter's rows and view
 * reuse, the click listener that sends an item's PendingIntent and closes the dialog, the dialog's
 * scale animation and close on touch, and ViewAnimationListener on a fast scroller and on a fading
 * view.
 */
package app.browseractions.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.browser.browseractions.BrowserActionItem;
import androidx.browser.browseractions.BrowserActionsFallbackMenuView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.b0_2;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.auth.AuthHost;

@RunWith(RobolectricTestRunner.class)
public class BrowserActionsTest {

    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    private PendingIntent pending(String action) {
        // Intents that differ in action are distinct PendingIntents even with the same request
        // code 0. FLAG_IMMUTABLE is required on newer API levels.
        return PendingIntent.getBroadcast(activity, 0, new Intent(action), PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Settling after show lets the open animation finish before a test inspects the dialog.
     */
    private BrowserActionsDialog shownMenu() {
        BrowserActionsFallbackMenuView menu = new BrowserActionsFallbackMenuView(activity, null);
        BrowserActionsDialog dialog = new BrowserActionsDialog(activity, menu);
        dialog.setContentView(menu);
        dialog.show();
        settle();
        return dialog;
    }

    private static void settle() {
        // Runs the main looper's tasks and animations that fall due within one second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void menuRowsAndItemClicks() {
        PendingIntent gone = pending("gone");
        // The intent is cancelled before use, so sending it fails.
        gone.cancel();
        List items = Arrays.asList(new BrowserActionItem("Share", pending("share"), android.R.drawable.ic_menu_share),
                new BrowserActionItem("Gone", gone));
        BrowserActionsAdapter adapter = new BrowserActionsAdapter(activity, items);
        // A null convertView makes a new row, whose tag holds the ItemViewHolder.
        View row = adapter.getView(0, null, null);
        ItemViewHolder holder = (ItemViewHolder) row.getTag();
        assertEquals("Share", holder.title.getText().toString());
        assertNotNull(holder.icon.getDrawable());
        // Passing the row back reuses it, so the same holder is updated. The second item has no
        // icon, so the drawable is cleared rather than left over from the Share row.
        assertSame(row, adapter.getView(1, row, null));
        assertEquals("Gone", holder.title.getText().toString());
        assertNull(holder.icon.getDrawable());

        BrowserActionsDialog dialog = shownMenu();
        ActionItemClickListener listener = new ActionItemClickListener(activity, null, items);
        listener.dialog = dialog;
        // A cancelled action is logged and the menu stays.
        listener.onItemClick(null, row, 1, 1);
        settle();
        assertTrue(dialog.isShowing());
        listener.onItemClick(null, row, 0, 0);
        settle();
        // Only "share" was broadcast, because the cancelled intent never went out.
        assertEquals("share", shadowOf(activity.getApplication()).getBroadcastIntents().get(0).getAction());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void menuScalesInAndClosesOnPress() {
        BrowserActionsDialog dialog = shownMenu();
        View content = (View) dialog.content;
        // The dialog window gets a transparent background, color 0.
        assertEquals(0, ((ColorDrawable) shadowOf(dialog.getWindow()).getBackgroundDrawable()).getColor());
        // After settling, the content has scaled fully in, to 1.
        assertEquals(1f, content.getScaleX(), 0f);
        // Only ACTION_DOWN is consumed, and a move event is ignored.
        assertFalse(dialog.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, 0, 0)));
        assertTrue(dialog.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0)));
        // Closing waits for the scale-out animation. The dialog still shows right after the press,
        // and after settling the scale is 0 and the dialog is gone.
        assertTrue(dialog.isShowing());
        settle();
        assertEquals(0f, content.getScaleX(), 0f);
        assertFalse(dialog.isShowing());

        // The dialog built with an AuthHost must also show and dismiss without error.
        BrowserActionsDialog auth = new BrowserActionsDialog(new AuthHost(), activity);
        auth.show();
        auth.dismiss();
        assertFalse(auth.isShowing());
    }

    @Test
    public void fastScrollerAndFadeListeners() {
        b0_2 scroller = new b0_2(new RecyclerView(activity));
        ViewAnimationListener listener = new ViewAnimationListener(scroller);
        // The end state follows the animator's final fraction: ending at 1 leaves A at 2, and
        // ending at 0 leaves it at 0.
        scroller.z.setCurrentFraction(1f);
        listener.onAnimationEnd(scroller.z);
        assertEquals(2, scroller.A);
        scroller.z.setCurrentFraction(0f);
        listener.onAnimationEnd(scroller.z);
        assertEquals(0, scroller.A);

        View view = new View(activity);
        // During the fade the view uses a hardware layer. At the end the layer is removed and the
        // transition alpha goes back from 0.3 to 1.
        view.setTransitionAlpha(0.3f);
        ViewAnimationListener fade = new ViewAnimationListener(view);
        fade.onAnimationStart(null);
        assertEquals(View.LAYER_TYPE_HARDWARE, view.getLayerType());
        fade.onAnimationEnd(null);
        assertEquals(View.LAYER_TYPE_NONE, view.getLayerType());
        assertEquals(1f, view.getTransitionAlpha(), 0f);
    }
}
