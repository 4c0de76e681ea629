/*
 * Fixed pixel corner size: toPx returns px unchanged, ignoring both the shape size and the
 * density.
 */
package ui.shape;

import androidx.compose.ui.unit.Density;

public final class PxCornerSize implements CornerSize {
    public final float px;

    public PxCornerSize(float px) {
        this.px = px;
    }

    @Override
    public final float toPx(long size, Density density) {
        return px;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Float.compare keeps equals consistent with the floatToIntBits hash, including for NaN
        // and signed zero.
        return (other instanceof PxCornerSize) && Float.compare(px, ((PxCornerSize) other).px) == 0;
    }

    public final int hashCode() {
        return Float.floatToIntBits(px);
    }

    public final String toString() {
        return "CornerSize(size = " + px + ".px)";
    }
}
