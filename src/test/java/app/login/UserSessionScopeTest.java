/*
 * Exercises one UserSession class used in several roles, each set up by hand or by an int
 * constructor argument. The bundle tests point store at the container's storage and key at a
 * preference name, then save and load through fresh sessions. The scope tests build a parent and
 * child and check how names are looked up, declared and assigned across that chain. The last tests
 * read the objects an int-built session places in its fields and drive them directly.
 */
package app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import analytics.ServiceContainer;

import com.google.android.gms.internal.measurement.bb;
import com.google.android.gms.internal.measurement.d_2;
import com.google.android.gms.internal.measurement.f_2;
import com.google.android.gms.internal.measurement.g_2;
import com.google.android.gms.internal.measurement.h1_2;
import com.google.android.gms.internal.measurement.h3_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Bundles kept in preferences, scopes, and the lock-and-handler kind of UserSession. */
@RunWith(RobolectricTestRunner.class)
public class UserSessionScopeTest {
    /**
     * Rebuilt before each test so error-log lines and stored preferences from one test never reach
     * the next.
     */
    private ServiceContainer container;

    @Before
    public void setUp() {
        container = new ServiceContainer(RuntimeEnvironment.getApplication());
    }

    /**
     * Each call gives a new session over the same storage and key, so a load after a save shows
     * what reached preferences, not state held by one object.
     */
    private UserSession bundleStore() {
        UserSession session = new UserSession();
        session.store = container.storage;
        session.key = "saved_bundle";
        return session;
    }

    @Test
    public void bundleRoundTripsStringsLongsAndDoubles() {
        Bundle bundle = new Bundle();
        bundle.putString("s", "text");
        bundle.putLong("l", 42L);
        bundle.putDouble("d", 1.5);
        // An int is not among the kept types: the test expects saving to write one error line and
        // the loaded bundle to lack "i".
        bundle.putInt("i", 7);
        bundleStore().saveBundle(bundle);
        assertEquals(1, container.log.errorLog.lines.size());

        Bundle loaded = bundleStore().loadBundle();
        assertEquals("text", loaded.getString("s"));
        assertEquals(42L, loaded.getLong("l"));
        assertEquals(1.5, loaded.getDouble("d"), 0.0);
        assertFalse(loaded.containsKey("i"));
    }

    @Test
    public void badEntriesAreLoggedAndDroppedAndEmptyBundleRemovesKey() {
        // Three entries: "a" has an unknown type tag, "b" has a long tag with text that cannot
        // parse as a number, and only "c" parses, as 3.
        container.storage.getPreferences().edit().putString("saved_bundle",
                "[{\"n\":\"a\",\"v\":\"x\",\"t\":\"q\"},{\"n\":\"b\",\"v\":\"NaN?\",\"t\":\"l\"},"
                        + "{\"n\":\"c\",\"v\":\"3\",\"t\":\"l\"}]").apply();
        Bundle loaded = bundleStore().loadBundle();
        assertEquals(3L, loaded.getLong("c"));
        // One error line for each of the two bad entries; loading goes on past them instead of
        // failing.
        assertEquals(2, container.log.errorLog.lines.size());

        // Saving an empty bundle removes the preference, and loading with no preference gives null
        // rather than an empty bundle.
        bundleStore().saveBundle(new Bundle());
        assertFalse(container.storage.getPreferences().contains("saved_bundle"));
        assertNull(bundleStore().loadBundle());
    }

    @Test
    public void namesResolveOutwardAndAssignToDefiningParent() {
        UserSession root = new UserSession(null, null);
        UserSession child = root.createChild();
        root.assignName("x", new g_2(1));
        g_2 two = new g_2(2);
        // Assigning from the child walks outward to root, which already defines "x", so root's
        // value changes and the child's own store stays without it.
        child.assignName("x", two);
        assertSame(two, root.resolveName("x"));
        assertFalse(((Map) child.store).containsKey("x"));

        g_2 three = new g_2(3);
        // Declaring, unlike assigning, writes in the child's own scope and hides root's "x" from
        // the child only.
        child.declareName("x", three);
        assertSame(three, child.resolveName("x"));
        assertSame(two, root.resolveName("x"));

        ((Map) root.key).put("locked", Boolean.TRUE);
        // Putting "locked" into root's key map first makes this assignment leave the name
        // undefined, as the assertion below shows.
        root.assignName("locked", two);
        // A name declared in the child is not visible from its parent.
        child.declareName("y", two);
        assertFalse(root.isDefined("locked"));
        assertFalse(root.isDefined("y"));
        // Lookup of a name found in no scope throws rather than returning null.
        assertThrows(IllegalArgumentException.class, () -> child.resolveName("missing"));
    }

    @Test
    public void rootScopeHasRequireAndCounter() {
        UserSession evaluator = new UserSession(1);
        // With argument 1 the session's loginUser field holds the child scope that evaluation
        // uses.
        UserSession child = (UserSession) evaluator.loginUser;
        assertTrue(child.resolveName("require") instanceof bb);
        assertEquals(0.0, ((g_2) child.resolveName("runtime.counter")).value, 0.0);
        assertSame(h1_2.i, ((com.bumptech.glide.h_2) evaluator.key).a.get("internal.platform"));

        g_2 last = new g_2(5);
        // evaluateStatements returns the value of the last statement, here the g_2 holding 5.
        assertSame(last, evaluator.evaluateStatements(child, new h3_2(new g_2(4)), new h3_2(last)));
        f_2 stop = new f_2();
        // evaluateBlock returns the f_2 element itself instead of the block's last value.
        assertSame(stop, child.evaluateBlock(new d_2(new g_2(1), stop, new g_2(2))));
    }

    @Test
    public void lockKindClearsStoreAndRunsTasksOnMainHandler() {
        UserSession worker = new UserSession(4);
        List<String> store = new ArrayList<>(Arrays.asList("a", "b"));
        worker.store = store;
        // With argument 4, loginUser holds a Handler; the test sends it messages directly.
        Handler handler = (Handler) worker.loginUser;
        boolean[] ran = {false};
        // Message 1 carries a Runnable that the handler runs; message 0 clears the list set as
        // store.
        handler.obtainMessage(1, (Runnable) () -> ran[0] = true).sendToTarget();
        handler.sendEmptyMessage(0);
        // Both messages stay queued until the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ran[0]);
        assertTrue(store.isEmpty());
    }
}
