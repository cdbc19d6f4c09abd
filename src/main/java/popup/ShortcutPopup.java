package popup;

import android.app.Activity;
import android.widget.PopupWindow;

import com.garralia.gigabro.entity.main.HomeShortCutsData;

/**
 * The delete popup of a long-pressed shortcut; `shortcut` is the one it refers to.
 */
public final class ShortcutPopup extends PopupWindow {

    public final Activity activity;
    public HomeShortCutsData shortcut;

    public ShortcutPopup(Activity activity) {
        super(activity);
        this.activity = activity;
    }
}
