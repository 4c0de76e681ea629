/*
 * Bounce-out timing curve made of four parabolas that share curvature 7.5625. The first rises from
 * 0 to 1 at 4/11. The next three dip to 0.75, 0.9375 and 0.984375 and return to 1.
 */
package ui.animation.easing;

import android.animation.TimeInterpolator;

public final class BounceOutEasing implements TimeInterpolator {
    @Override // android.animation.TimeInterpolator
    public final float getInterpolation(float input) {
        if (input < 0.36363637f) {
            return 7.5625f * input * input;
        }
        // Example: input 0.5 gives offset −0.04545456 and 0.015625 + 0.75 = 0.765625.
        if (input < 0.72727275f) {
            float offset = input - 0.54545456f;
            return (7.5625f * offset * offset) + 0.75f;
        } else if (input < 0.90909094f) {
            float offset = input - 0.8181818f;
            return (7.5625f * offset * offset) + 0.9375f;
        } else {
            float offset = input - 0.95454544f;
            return (7.5625f * offset * offset) + 0.984375f;
        }
    }
}
