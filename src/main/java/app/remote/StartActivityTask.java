/*
 * Redirect task that starts its stored intent from the given Activity for a result with the fixed
 * request code 2, skipping the launch when the intent is null.
 */
package app.remote;

import android.app.Activity;
import android.content.Intent;

public final class StartActivityTask extends RedirectTask {
    public final Intent intent;
    public final Activity activity;
    public final int requestCode;

    public StartActivityTask(Activity activity, Intent i) {
        this.intent = i;
        this.activity = activity;
        this.requestCode = 2;
    }

    @Override
    public final void run() {
        final Intent intent = this.intent;
        if (intent != null) {
            final Activity activity = this.activity;
            activity.startActivityForResult(intent, this.requestCode);
        }
    }
}
