package ui.animation.easing;

import ui.animation.spec.AnimationSpec;

/**
 * Mutable holder for a single interpolator; the field stays null until assigned.
 */
public final class EasingHolder {
  public AnimationSpec.Interpolator interpolator;
}
