/*
 * Tests shortcut behaviour on the home screen by reusing HomeScreenTest's setup, teardown,
 * startHome, await and nameAt through a held instance. A shortcut is added by building
 * AddShortCutsActivity, filling both inputs and tapping its add button, after which the home list
 * grows from three to four rows. Deleting goes through the popup the shortcut adapter shows on
 * long press, and the tests watch that popup and the adapter's item count to see whether a
 * deletion went through.
 */
package app.main;

import static app.main.HomeScreenTest.await;
import static app.main.HomeScreenTest.nameAt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garralia.gigabro.R;
import com.garralia.gigabro.entity.main.HomeShortCutsData;
import com.garralia.gigabro.ui.AddShortCutsActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import popup.ShortcutPopup;

/** Opening, adding and deleting home shortcuts. */
@RunWith(RobolectricTestRunner.class)
public class ShortcutsTest {

    /**
     * Held rather than extended so this class runs only its own tests while sharing the server and
     * controller fields that tearDown closes.
     */
    final HomeScreenTest base = new HomeScreenTest();

    @Before
    public void setUp() {
        base.setUp();
    }

    @After
    public void tearDown() {
        base.tearDown();
    }

    private AddShortCutsActivity submit(String name, String url) {
        AddShortCutsActivity add = Robolectric.buildActivity(AddShortCutsActivity.class).setup().get();
        add.nameInput.setText(name);
        add.urlInput.setText(url);
        // Submits at once; callers then check errorTip or wait for the activity to finish.
        add.findViewById(R.id.tv_add).performClick();
        return add;
    }

    private RecyclerView row(HomeFragment home) {
        return home.getView().findViewById(R.id.recycler_view_short_cuts);
    }

    private HomeFragment homeWithAddedShortcut() {
        HomeFragment home = HomeScreenTest.startHome(base);
        AddShortCutsActivity add = submit("Example", "https://example.com");
        // The add activity finishes only after the shortcut is accepted.
        await(add::isFinishing);
        // Three rows, two defaults and the add item, become four once the new shortcut shows.
        await(() -> home.shortcutAdapter.getItemCount() == 4);
        // Lays the grown list out so position 2 has a view holder.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return home;
    }

    @Test
    public void tappingShortcutDiscoveryAndAddItem() {
        HomeFragment home = HomeScreenTest.startHome(base);
        row(home).findViewHolderForAdapterPosition(0).itemView.performClick();
        // Position 0 is the first default shortcut, opened in the home WebView.
        assertEquals("https://www.google.com", shadowOf(home.webView).getLastLoadedUrl());
        RecyclerView discover = home.getView().findViewById(R.id.recycler_view_discover);
        discover.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("https://www.example.org/guide", shadowOf(home.webView).getLastLoadedUrl());
        // Before any addition, position 2 is the trailing add item, which starts
        // AddShortCutsActivity.
        row(home).findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent started = shadowOf(home.getActivity()).getNextStartedActivity();
        assertEquals(AddShortCutsActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void addedShortcutShowsOnHome() {
        HomeFragment home = homeWithAddedShortcut();
        // The new shortcut goes after the two defaults, pushing the add item to position 3.
        assertEquals("Example", nameAt(row(home), 2));
    }

    @Test
    public void emptyNameAndBadUrlAreRefused() {
        AddShortCutsActivity add = submit("", "https://example.com");
        assertEquals(View.VISIBLE, add.errorTip.getVisibility());
        assertEquals(add.getString(R.string.name_error_tip), add.errorTip.getText().toString());
        add.nameInput.setText("Name");
        // Editing a field hides the tip again, as INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, add.errorTip.getVisibility());
        add.urlInput.setText("not a url");
        add.findViewById(R.id.tv_add).performClick();
        assertEquals(add.getString(R.string.url_error_tip), add.errorTip.getText().toString());
        // A refused entry leaves the activity open.
        assertTrue(!add.isFinishing());
    }

    @Test
    public void longPressDeletesAnAddedShortcut() {
        HomeFragment home = homeWithAddedShortcut();
        row(home).findViewHolderForAdapterPosition(2).itemView.performLongClick();
        ShortcutPopup popup = home.shortcutAdapter.popup;
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.tv_delete).performClick();
        // Deletion dismisses the popup, then the row is removed and the count drops back to three.
        await(() -> !popup.isShowing());
        await(() -> home.shortcutAdapter.getItemCount() == 3);
    }

    @Test
    public void defaultShortcutGetsNoPopup() {
        HomeFragment home = HomeScreenTest.startHome(base);
        row(home).findViewHolderForAdapterPosition(0).itemView.performLongClick();
        // No popup is created for a default shortcut, so the field stays null.
        assertNull(home.shortcutAdapter.popup);
    }

    @Test
    public void failedDeleteLeavesTheRow() throws InterruptedException {
        HomeFragment home = homeWithAddedShortcut();
        row(home).findViewHolderForAdapterPosition(2).itemView.performLongClick();
        ShortcutPopup popup = home.shortcutAdapter.popup;
        HomeShortCutsData unknown = new HomeShortCutsData();
        unknown.setRemark("Unknown");
        unknown.setUrl("https://unknown.example.com");
        // Pointing the popup at a shortcut that was never added makes the delete fail.
        popup.shortcut = unknown;
        popup.getContentView().findViewById(R.id.tv_delete).performClick();
        // There is no state change to await, so this waits fifty rounds of about twenty
        // milliseconds each, roughly one second, before checking that nothing changed.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(popup.isShowing());
        assertEquals(4, home.shortcutAdapter.getItemCount());
    }
}
