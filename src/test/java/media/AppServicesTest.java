/*
 * Exercises the parts of MultiTypeHandler that reach app-wide state: the static AppInfo fields,
 * the SettingsRepository map and the BroadcastHub singleton. Tests that touch static state reset
 * it afterwards so later tests start clean.
 */
package media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.content.Context;

import androidx.activity.DeferredTask;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import org.robolectric.RuntimeEnvironment;

import core.AppInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import platform.BroadcastHub;
import settings.AppSettings;
import settings.Config;
import settings.SettingsRepository;
import tasks.PendingResult;

/** The advertising id (DeferredTask kind 13), app settings and the broadcast hub of MultiTypeHandler. */
@RunWith(RobolectricTestRunner.class)
public class AppServicesTest {
    /**
     * Built with type 3; the last test expects getVersion to return this same 3.
     */
    private final MultiTypeHandler handler = new MultiTypeHandler(3);

    @Test
    public void adIdServiceAnswersNoIdSoAdIdIsEmpty() {
        // Seeds a non-empty value so the assertion proves the task overwrote it rather than
        // leaving it alone.
        AppInfo.adId = "stale";
        // The ad id service answers no id here, so the task replaces the stale id with an empty
        // string.
        new DeferredTask(13, RuntimeEnvironment.getApplication()).run();
        assertEquals("", AppInfo.adId);
    }

    @Test
    public void settingsAreCopiedFromDefaultUntilStored() {
        // With nothing stored, getSettings returns a Config object other than the shared
        // Config.DEFAULT.
        Config config = handler.getSettings();
        assertNotSame(Config.DEFAULT, config);
        Config stored = new Config();
        Context context = RuntimeEnvironment.getApplication();
        // Stored settings are keyed by the app's package name; once present, getSettings returns
        // that exact Config.
        SettingsRepository.stored.put(context.getPackageName(), new AppSettings(stored));
        assertSame(stored, handler.getSettings());
        // Empties the static map so later tests again see no stored settings.
        SettingsRepository.stored.clear();
    }

    @Test
    public void oneBroadcastHubOverTheAppsManager() {
        // Clears the singleton so this test sees the hub created by its own call.
        BroadcastHub.instance = null;
        BroadcastHub hub = handler.getLocalBroadcastManager();
        // A second, default-constructed handler gets the same hub, so there is one hub, not one
        // per handler.
        assertSame(hub, new MultiTypeHandler().getLocalBroadcastManager());
        // The hub wraps the app's LocalBroadcastManager instance.
        assertSame(LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()),
                hub.broadcastManager);
        BroadcastHub.instance = null;
    }

    @Test
    public void completedTaskStoresValueAndVersionIsType() {
        handler.onComplete(new PendingResult("install-referrer"));
        assertEquals("install-referrer", AppInfo.value);
        // A result holding an Integer leaves AppInfo.value at the earlier String.
        handler.onComplete(new PendingResult(12));
        assertEquals("install-referrer", AppInfo.value);
        // The package argument has no effect here; the answer is the constructor's type 3.
        assertEquals(3, handler.getVersion(RuntimeEnvironment.getApplication(), "any"));
    }
}
