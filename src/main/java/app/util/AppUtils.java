/*
 * Static app-wide helpers for toasts, dialogs and the stored home page; the home page is kept as
 * JSON under key_homepage.
 */
package app.util;

import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.garralia.gigabro.MyApp;
import com.garralia.gigabro.entity.main.HomeShortCutsData;

public final class AppUtils {

    private AppUtils() {
    }

    public static void showToast(int resId) {
        // Uses the Application instance, so it works without an Activity.
        Toast.makeText(MyApp.instance, resId, Toast.LENGTH_SHORT).show();
    }

    public static void showDialog(DialogFragment dialog, FragmentManager manager) {
        // The class's simple name serves as the fragment tag.
        dialog.show(manager, dialog.getClass().getSimpleName());
    }

    /**
     * The stored home page (key_homepage), or an about:blank one when none is stored.
     */
    public static HomeShortCutsData getHomeShortcut() {
        String json = MyApp.instance.preferences.getString("key_homepage", "");
        HomeShortCutsData data = null;
        if (!TextUtils.isEmpty(json)) {
            data = JSON.parseObject(json, HomeShortCutsData.class);
        }
        // A missing preference, a null parse result or an absent url all fall back to about:blank.
        if (data == null || data.getUrl() == null) {
            data = new HomeShortCutsData();
            data.setUrl("about:blank");
        }
        return data;
    }

    /**
     * Stores url as the home page, as the home-page screen's rows choose it.
     */
    public static void saveHomePage(String url) {
        HomeShortCutsData data = new HomeShortCutsData();
        data.setUrl(url);
        // Only the url is set; any other fields of the stored object stay at their defaults.
        MyApp.instance.preferences.putString("key_homepage", JSON.toJSONString(data));
    }

    /**
     * Returns value unchanged so the call can sit inside an expression; on null it throws a
     * NullPointerException with no message.
     */
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
