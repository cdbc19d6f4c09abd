/*
 * Routes WebView page callbacks by a mode fixed at construction. Mode 0 keeps the stock
 * WebViewClient behavior. Other modes treat host as a HomeFragment and drive its UI: page start
 * (mode 1 only) sets the site icon, clears back history where needed and refreshes navigation, and
 * page finish hides the loading view. In non-zero modes, link clicks are filtered so http pages
 * load in place and are recorded in browser history, while other schemes are handed out or
 * blocked.
 */
package app.listener;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garralia.gigabro.R;
import com.garralia.gigabro.db.DBHelper;
import com.garralia.gigabro.ui.main.view.WebLoadingView;
import app.main.HomeFragment;

public final class BrowserWebViewClient extends WebViewClient {
    /**
     * Selects the behavior of every callback; in the non-zero branches host must be a HomeFragment
     * or the casts throw ClassCastException.
     */
    public final int mode;
    public final Object host;

    public BrowserWebViewClient(int mode, Object obj) {
        this.mode = mode;
        this.host = obj;
    }

    @Override
    public final void onPageFinished(WebView webView, String str) {
        switch (this.mode) {
            case 0:
                super.onPageFinished(webView, str);
                return;
            default:
                super.onPageFinished(webView, str);
                HomeFragment homeFragment = (HomeFragment) this.host;
                WebLoadingView webLoadingView = homeFragment.webLoadingView;
                // 8 is View.GONE. The animator is cancelled and the pending loadingTask
                // removed so the loading view does not keep animating or come back after the page
                // finishes.
                webLoadingView.setVisibility(View.GONE);
                webLoadingView.rotateAnimator.cancel();
                webLoadingView.removeCallbacks(webLoadingView.loadingTask);
                return;
        }
    }

    @Override
    public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        // Only mode 1 does work here; mode 0 and any other value fall to the stock handler, unlike
        // onPageFinished, which acts for every non-zero mode.
        switch (this.mode) {
            case 1:
                super.onPageStarted(webView, str, bitmap);
                if (!"about:blank".equals(str)) {
                    HomeFragment homeFragment = (HomeFragment) this.host;
                    homeFragment.webIcon.setImageResource(R.drawable.safe);
                    // pageLoading makes the next real page start wipe back history once; the flag
                    // is then cleared so later navigations keep their history.
                    if (homeFragment.pageLoading) {
                        homeFragment.webView.clearHistory();
                        homeFragment.pageLoading = false;
                    }
                } else {
                    ((HomeFragment) this.host).webView.clearHistory();
                }
                // Runs after any history clearing above, for blank and real pages alike.
                HomeFragment homeFragment2 = (HomeFragment) this.host;
                homeFragment2.updateNavigationState();
                return;
            default:
                super.onPageStarted(webView, str, bitmap);
                return;
        }
    }

    @Override
    public final void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        // Both branches only defer to the stock handler, so no mode reacts to load errors.
        switch (this.mode) {
            case 0:
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                return;
            default:
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                return;
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        switch (this.mode) {
            case 0:
                return false;
            default:
                // Non-http schemes are handed to other apps instead of loading in the page
                if (str.startsWith("http") || !com.bumptech.glide.ActivityLauncher.openInOtherApp(((HomeFragment) this.host).getActivity(), str)) {
                    // A URL without "://" that no app took, such as "about:blank", reaches here,
                    // is recorded in history and is loaded by the WebView.
                    if (!str.contains("://") || str.startsWith("http")) {
                        DBHelper.insertBrowserHistory(((HomeFragment) this.host).getActivity(), str);
                        return false;
                    }
                    return true;
                }
                return true;
        }
    }
}
