/*
 * Corner size in dp that ignores the shape size and converts through the given Density on each
 * call. Equality and hashing both follow the dp value.
 */
package ui.shape;

import androidx.compose.ui.unit.Density;

import unit.Dp;

public final class DpCornerSize implements CornerSize {
    public final float dp;

    public DpCornerSize(float dp) {
        this.dp = dp;
    }

    @Override
    public final float toPx(long size, Density density) {
        return density.toPx(dp);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof DpCornerSize) && Dp.isEqual(dp, ((DpCornerSize) other).dp);
    }

    public final int hashCode() {
        return Float.floatToIntBits(dp);
    }

    public final String toString() {
        // Prints in the form CornerSize(size = 4.0.dp).
        return "CornerSize(size = " + dp + ".dp)";
    }
}
