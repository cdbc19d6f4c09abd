// Stand-in for Material's AppBarLayout (not on the class path): keeps the window insets it is given
// (through app.remote.Dispatcher type 8) and its status-bar foreground.
package com.google.android.material.appbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import app.remote.Dispatcher;

public class AppBarLayout extends LinearLayout {

    /** Last insets kept. */
    public WindowInsetsCompat o;
    /** Status-bar foreground. */
    public Drawable x;

    public AppBarLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        ViewCompat.setOnApplyWindowInsetsListener(this, new Dispatcher(8, this));
    }

    public int getTopInset() {
        return o != null ? o.getSystemWindowInsetTop() : 0;
    }

    /** SmartRefreshLayout's DesignUtil listens to offsets inside a CoordinatorLayout. */
    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
    }

    public int getTotalScrollRange() {
        return 0;
    }
}
