/*
 * Inflates a loading layout into itself and prepares an endless rotation of its loading image
 * without starting it. The animator and a DeferredTask tied to this view are kept in public final
 * fields.
 */
package com.garralia.gigabro.ui.main.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.activity.DeferredTask;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garralia.gigabro.R;

public class WebLoadingView extends FrameLayout {

    public final ObjectAnimator rotateAnimator;
    public final DeferredTask loadingTask = new DeferredTask(12, this);

    public WebLoadingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        LayoutInflater.from(context).inflate(R.layout.layout_web_loading, this, true);

        ImageView imageView = (ImageView) findViewById(R.id.iv_loading);

        // 创建一个向右旋转360度，并重复执行下来，时间为5秒的动画；
        rotateAnimator = ObjectAnimator.ofFloat(imageView, View.ROTATION, 0.0f, 360.0f);
        // -1 equals ValueAnimator.INFINITE, so the 0 to 360 degree turn repeats without end, one
        // full turn every 5000 ms.
        rotateAnimator.setRepeatCount(-1);
        rotateAnimator.setDuration(5000);
    }
}
