/*
 * Handles the system back button for HomeFragment in a fixed priority order. An open web menu is
 * closed first. In full screen, quick repeated presses reveal the exit button. Otherwise the web
 * view steps back through its history or returns to the home screen, and at home the press goes on
 * to the activity. The press count and time persist between calls, so the full-screen check
 * depends on earlier presses.
 */
package app.main;

import android.view.View;

import androidx.activity.OnBackPressedCallback;

import com.garralia.gigabro.R;

import app.util.AppUtils;

public final class BackPressHandler
        extends OnBackPressedCallback {

    public final HomeFragment home;
    /**
     * Number of presses in the current run of presses that came less than 500 ms apart. It is
     * reset to 0 once the exit button is shown.
     */
    public int backPressCount;

    /**
     * Time of the previous press in milliseconds. A value of 0 makes the next press start a new
     * run.
     */
    public long lastBackPressTime;


    public BackPressHandler(HomeFragment home) {
        super(true);
        lastBackPressTime = 0;
        backPressCount = 0;
        this.home = home;
    }

    @Override
    public final void handleOnBackPressed() {
        if (home.webMenuView.getVisibility() == View.VISIBLE) {
            home.webMenuView.setVisibility(View.GONE);
            return;
        }

        if (home.webLayout.getVisibility() == View.VISIBLE) {
            if (home.fullScreen) {
                long currentTime = System.currentTimeMillis();
                // For presses at 0, 300 and 600 ms the count goes 1, 2, 3. The first two presses
                // show a toast and the third shows the button. A gap of 500 ms or more starts the
                // count again at 1.
                if (currentTime - lastBackPressTime < 500) {
                    backPressCount++;
                } else {
                    backPressCount = 1;
                }
                lastBackPressTime = currentTime;
                // If the exit button is already visible, the press is only counted and consumed.
                if (home.quitFullScreenButton.getVisibility() != View.VISIBLE) {
                    if (backPressCount <= 2) {
                        AppUtils.showToast(R.string.tap_to_show_exit_button);
                    } else {
                        home.quitFullScreenButton.setVisibility(View.VISIBLE);
                        backPressCount = 0;
                        lastBackPressTime = 0;
                        View v = home.quitFullScreenButton;
                        // Any pending copy of the runnable is removed before a new one is posted,
                        // so only one is ever queued, 5 s from the latest reveal.
                        androidx.activity.DeferredTask r = home.hideQuitRunnable;
                        v.removeCallbacks(r);
                        home.quitFullScreenButton.postDelayed(r, 5000);
                    }
                }
                return;
            }

            if (home.webView.canGoBack()) {
                home.webView.goBack();
            } else {
                HomeFragment.resetToHome(home);
            }
        } else {
            // At home the press goes on to the activity, which leaves the app.
            setEnabled(false);
            home.requireActivity().getOnBackPressedDispatcher().onBackPressed();
            // Without the disable above, the dispatcher would hand the press straight back to this
            // callback. Re-enabling it here lets later presses reach this handler again.
            setEnabled(true);
        }
    }

}
