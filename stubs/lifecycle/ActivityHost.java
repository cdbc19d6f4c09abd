// Stand-in for the sign-in library's lifecycle host: starts activities for results from its activity.
package lifecycle;

import android.app.Activity;
import android.content.Intent;

public class ActivityHost {

    public final Activity activity;

    public ActivityHost(Activity activity) {
        this.activity = activity;
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }
}
