/*
 * Robolectric tests for small androidx.activity helpers, each run against a real
 * ComponentActivity. They cover saved-state keys of the result registry, synchronous and failed
 * result dispatch, removal of a back callback, view tree lookups, and several DeferredTask
 * variants.
 */
package androidx.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.room.r0_2;

import com.garralia.gigabro.db.AppDataBase;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityPiecesTest {

    /**
     * setup takes the activity through create, start and resume. JUnit makes a new test instance
     * per test, so each test gets its own activity and registry.
     */
    private final ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();

    /**
     * onBackPressed always throws, and its message is set per case, so a test can choose which
     * message DeferredTask sees.
     */
    public static class Throwing extends ComponentActivity {
        String message;

        @Override
        public void onBackPressed() {
            throw new IllegalStateException(message);
        }
    }

    @Test
    public void savedStateHoldsRegistryKeys() {
        // Registering the key is enough for it to show up in the saved state. Nothing is launched.
        activity.getActivityResultRegistry().register("pick", new ActivityResultContracts.StartActivityForResult(), r -> { });
        Bundle state = new ActivityStateProvider(0, activity).saveState();
        assertTrue(state.getStringArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_KEYS").contains("pick"));
    }

    @Test
    public void synchronousResultIsDispatched() {
        List<ActivityResult> results = new ArrayList<>();
        // The registry routes a result by request code, so the dispatchers below must use the code
        // that launch returns to reach the results::add callback.
        int requestCode = launch(results);
        ActivityResult answer = new ActivityResult(Activity.RESULT_OK, null);
        new SynchronousResultDispatch(activity.getActivityResultRegistry(), requestCode,
                new ActivityResultContract.SynchronousResult<>(answer)).run();
        // assertSame requires the contract's own ActivityResult instance to arrive, not a copy.
        assertSame(answer, results.get(0));
    }

    @Test
    public void failedIntentSenderIsDispatchedAsCancelled() {
        List<ActivityResult> results = new ArrayList<>();
        int requestCode = launch(results);
        IntentSender.SendIntentException failure = new IntentSender.SendIntentException("gone");
        new IntentSenderFailureDispatch(activity.getActivityResultRegistry(), requestCode, failure).run();
        // The failure turns into RESULT_CANCELED, and its data Intent carries the exception itself
        // under the contract's extra key.
        assertEquals(Activity.RESULT_CANCELED, results.get(0).getResultCode());
        assertSame(failure, results.get(0).getData().getSerializableExtra(
                "androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION"));
    }

    /** Launches a registered request through the activity's registry; its request code. */
    private int launch(List<ActivityResult> results) {
        activity.getActivityResultRegistry()
                .register("go", new ActivityResultContracts.StartActivityForResult(), results::add)
                .launch(new Intent("go.somewhere"));
        // The Robolectric shadow records the launched intent together with the request code that
        // the registry generated for "go".
        return shadowOf((Activity) activity).getNextStartedActivityForResult().requestCode;
    }

    @Test
    public void backCallbackRemovalAndViewTreeLookups() {
        OnBackPressedDispatcher dispatcher = new OnBackPressedDispatcher();
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
            }
        };
        dispatcher.addCallback(callback);
        // The dispatcher held only this callback, so after cancel removes it, no enabled callback
        // remains.
        new OnBackPressedCancellable(dispatcher, callback).cancel();
        assertFalse(dispatcher.hasEnabledCallbacks());

        FrameLayout parent = new FrameLayout(activity);
        View child = new View(activity);
        parent.addView(child);
        // PARENT returns the view's parent and null for a view with no parent.
        assertSame(parent, ViewTreeLookup.PARENT.invoke(child));
        assertNull(ViewTreeLookup.PARENT.invoke(parent));
        child.setTag(R.id.view_tree_on_back_pressed_dispatcher_owner, activity);
        // DISPATCHER_OWNER returns what is tagged on the view passed in. The untagged parent
        // yields null even though its child is tagged.
        assertSame(activity, ViewTreeLookup.DISPATCHER_OWNER.invoke(child));
        assertNull(ViewTreeLookup.DISPATCHER_OWNER.invoke(parent));
    }

    @Test
    public void smallRunnables() {
        Throwing throwing = Robolectric.buildActivity(Throwing.class).setup().get();
        throwing.message = "Can not perform this action after onSaveInstanceState";
        // With the known message, the exception from onBackPressed is swallowed. With any other
        // message it is rethrown.
        new DeferredTask(0, throwing).run();
        throwing.message = "other";
        assertThrows(IllegalStateException.class, () -> new DeferredTask(0, throwing).run());
        View view = new View(activity);
        // The single-argument constructor takes a view, and running it turns on nested scrolling
        // for that view.
        new DeferredTask(view).run();
        assertTrue(view.isNestedScrollingEnabled());
    }

    @Test
    public void roomRefreshOnlyWhenObserved() throws Exception {
        r0_2<String> data = new r0_2<>(AppDataBase.getInstance(activity), false, () -> "rows");
        data.f.set(false);
        new DeferredTask(5, data).run();
        // Marked invalid, but with no observer nothing is computed.
        assertTrue(data.f.get());
        assertNull(data.getValue());
        data.observeForever(v -> { });
        data.f.set(false);
        new DeferredTask(5, data).run();
        // Polls for up to 100 passes of 20 ms, about 2 seconds. Each pass idles the main looper so
        // that a value posted from the query thread is delivered.
        for (int i = 0; i < 100 && data.getValue() == null; i++) { // the query executor is a pool
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("rows", data.getValue());
    }
}
