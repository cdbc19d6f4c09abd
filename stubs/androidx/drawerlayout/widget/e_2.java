// Stand-in for DrawerLayout's per-edge drag callback (obfuscated name): a() is its peek runnable, sliding
// the closed, unlocked drawer of that edge in by the drag helper's edge size.
package androidx.drawerlayout.widget;

import android.view.Gravity;
import android.view.View;

import androidx.customview.widget.ViewDragHelper;

public class e_2 {

    public final DrawerLayout layout;
    public final ViewDragHelper dragger;
    public final int gravity;

    public e_2(DrawerLayout layout, ViewDragHelper dragger, int gravity) {
        this.layout = layout;
        this.dragger = dragger;
        this.gravity = gravity;
    }

    public void a() {
        View drawer = layout.findDrawerWithGravity(gravity);
        if (drawer == null || layout.getDrawerLockMode(drawer) != DrawerLayout.LOCK_MODE_UNLOCKED) {
            return;
        }
        boolean left = gravity == Gravity.LEFT;
        int peekLeft = left ? dragger.getEdgeSize() - drawer.getWidth() : layout.getWidth() - dragger.getEdgeSize();
        if (left ? drawer.getLeft() < peekLeft : drawer.getLeft() > peekLeft) {
            dragger.smoothSlideViewTo(drawer, peekLeft, drawer.getTop());
            layout.invalidate();
        }
    }
}
