package ui.animation.easing;

import android.animation.TimeInterpolator;

/**
 * Shared easing curves. quartEaseIn raises the input to the fourth power, so 0.5 maps to 0.0625
 * and the curve starts slowly.
 */
public final class Easings {
    public static final TimeInterpolator quartEaseIn = new TimeInterpolator() {
        @Override // android.animation.TimeInterpolator
        public final float getInterpolation(float input) {
            return (float) Math.pow(input, 4.0d);
        }
    };
}
