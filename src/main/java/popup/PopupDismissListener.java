/*
 * On dismiss, reads the activity window's layout params, sets alpha back to 1 and writes the
 * params back.
 */
package popup;

import android.app.Activity;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Restores the window's full opacity when the popup closes.
 */
public final class PopupDismissListener implements PopupWindow.OnDismissListener {

    public final Activity activity;

    public PopupDismissListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = 1f;
        // The params must be passed back to the window, because changing the returned object alone
        // does not update the window.
        activity.getWindow().setAttributes(params);
    }
}
