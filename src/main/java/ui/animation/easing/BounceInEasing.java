/*
 * Bounce-in timing curve for Android animators. It maps input t in 0..1 to 1 minus the bounce-out
 * value at 1 − t, so it starts at 0 and ends at 1.
 */
package ui.animation.easing;

import android.animation.TimeInterpolator;

public final class BounceInEasing implements TimeInterpolator {
  @Override
  public final float getInterpolation(float input) {
    // Bounce-in is the bounce-out curve mirrored in time and value
    float reversed = 1.0F - input;
    float offset;
    float bounce;
    // Example: input 0.5 gives reversed 0.5, which is the second segment; offset −0.04545456 gives
    // bounce 0.765625, so the result is 0.234375.
    if (reversed < 0.36363637F) {
      bounce = 7.5625F * reversed * reversed;
    } else if (reversed < 0.72727275F) {
      offset = reversed - 0.54545456F;
      bounce = 7.5625F * offset * offset + 0.75F;
    } else if (reversed < 0.90909094F) {
      offset = reversed - 0.8181818F;
      bounce = 7.5625F * offset * offset + 0.9375F;
    } else {
      offset = reversed - 0.95454544F;
      bounce = 7.5625F * offset * offset + 0.984375F;
    }

    return 1.0F - bounce;
  }
}
