/*
 * Redirect task that, when run, launches its stored intent through the ActivityHost for a result
 * with request code 2; a null intent skips the launch.
 */
package app.remote;

import android.content.Intent;

import lifecycle.ActivityHost;

public final class LaunchIntentTask extends RedirectTask {
    public final Intent intent;
    public final ActivityHost host;

    public LaunchIntentTask(Intent i, ActivityHost host) {
        this.intent = i;
        this.host = host;
    }

    @Override
    public final void run() {
        final Intent intent = this.intent;
        if (intent != null) {
            final ActivityHost host = this.host;
            final int requestCode = 2;
            host.startActivityForResult(intent, requestCode);
        }
    }
}
