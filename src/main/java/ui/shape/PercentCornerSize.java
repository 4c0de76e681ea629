/*
 * Corner size given as a percentage of the shape's size, validated at construction to lie in [0,
 * 100].
 */
package ui.shape;

import checks.Requirements;

import geometry.Sizes;

import androidx.compose.ui.unit.Density;

public final class PercentCornerSize implements CornerSize {
    public final float percent;

    public PercentCornerSize(float percent) {
        this.percent = percent;
        // NaN passes this check because both comparisons are false. The field is assigned before
        // Requirements.fail is reached.
        if (percent < 0.0f || percent > 100.0f) {
            String message = "The percent should be in the range of [0, 100]";
            Requirements.fail(message);
        }
    }

    @Override
    public final float toPx(long size, Density density) {
        // Scales Sizes.minDimension(size) by percent / 100, so 25 percent of 80 gives 20; density
        // is not used.
        return percent / 100.0f * Sizes.minDimension(size);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PercentCornerSize)) {
            return false;
        }
        // Float.compare treats NaN as equal to itself and 0.0 as different from −0.0, matching
        // floatToIntBits in hashCode.
        return Float.compare(percent, ((PercentCornerSize) other).percent) == 0;
    }

    public final int hashCode() {
        return Float.floatToIntBits(percent);
    }

    public final String toString() {
        return "CornerSize(size = " + percent + "%)";
    }
}
