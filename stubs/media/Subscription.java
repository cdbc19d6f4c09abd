package media;

import android.graphics.Path;

// Stand-in for the transition library's motion path builder: begin() starts an arc, lineTo() draws on from it.
public final class Subscription {
    public final Path path = new Path();
    public float lastX;
    public float lastY;

    public void begin(float radius, float startAngle, float sweepAngle) {
        path.addArc(-radius, -radius, radius, radius, startAngle, sweepAngle);
    }

    public void lineTo(float x, float y) {
        path.lineTo(x, y);
        lastX = x;
        lastY = y;
    }
}
