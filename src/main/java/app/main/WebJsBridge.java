package app.main;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import androidx.fragment.app.FragmentActivity;

/**
 * WebView JavaScript 交互桥接类。
 * <p>
 * 通过 {@link android.webkit.JavascriptInterface} 暴露给 H5 页面，
 * 当前支持 H5 调用 {@code openURL} 打开链接。
 */
public final class WebJsBridge {

    public final Activity activity;

    public WebJsBridge(FragmentActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void openURL(String url) {
        com.bumptech.glide.ActivityLauncher.openInOtherApp(activity, url);
    }
}
