/*
 * Draws a path scaled by size times interpolation: begin at that scaled value with 180 and 90,
 * then a line on the x axis.
 */
package media;

import androidx.transition.e0_2;

public final class ArcPathMotion extends e0_2 {
    @Override
    public final void drawPath(final float interpolation, final float size, final Subscription subscription) {
        subscription.begin(size * interpolation, 180.0f, 90.0f);
        // Sin of 90 degrees is 1 and sin of 0 is 0, so size 10 with interpolation 0.5 gives
        // lineTo(5, 0).
        final double sin = Math.sin(Math.toRadians(90.0f));
        final double sizeValue = size;
        final double interpolationValue = interpolation;
        subscription.lineTo((float)(sin * sizeValue * interpolationValue), (float)(Math.sin(Math.toRadians(0.0f)) * sizeValue * interpolationValue));
    }
}
