// Stand-in for Material's CollapsingToolbarLayout (not on the class path): keeps and consumes the window
// insets it is given (through app.remote.Dispatcher's default branch).
package com.google.android.material.appbar;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import app.remote.Dispatcher;

public class CollapsingToolbarLayout extends FrameLayout {

    /** Last insets kept. */
    public WindowInsetsCompat E;

    public CollapsingToolbarLayout(Context context) {
        super(context);
        ViewCompat.setOnApplyWindowInsetsListener(this, new Dispatcher(9, this));
    }
}
