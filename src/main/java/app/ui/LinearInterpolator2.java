/*
 * Time interpolator that returns its input unchanged, so animations run at a constant rate; one
 * shared instance serves all callers.
 */
package app.ui;

import android.animation.TimeInterpolator;

public final class LinearInterpolator2 implements TimeInterpolator {
    public static final LinearInterpolator2 INSTANCE = new LinearInterpolator2();

    @Override
    public final float getInterpolation(float input) {
        return input;
    }
}
