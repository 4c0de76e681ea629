/*
 * Value type for a tab's left edge, width and content width in Dp floats. equals compares each
 * field through Dp.a, and hashCode mixes the raw float bits. toString shows a right edge that is
 * derived, not stored.
 */
package app.di.modules;

import unit.Dp;
import util.FloatHashing;

public final class TabPosition {

    public final float contentWidth;
    public final float left;
    public final float width;

    public TabPosition(float left, float width, float contentWidth) {
        this.left = left;
        this.width = width;
        this.contentWidth = contentWidth;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof TabPosition) {
                TabPosition tabPosition = (TabPosition) obj;
                if (Dp.a(this.left, tabPosition.left) && Dp.a(this.width, tabPosition.width) && Dp.a(this.contentWidth, tabPosition.contentWidth)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The left bits are multiplied by 31, combined with width through FloatHashing.combine,
        // and then the content width bits are added.
        return Float.floatToIntBits(this.contentWidth) + FloatHashing.combine(Float.floatToIntBits(this.left) * 31, 31, this.width);
    }

    @Override
    public final String toString() {
        float left = this.left;
        // Right is computed as left plus width, for example a left of 16 and a width of 90 print a
        // right of 106.
        return "TabPosition(left=" + Dp.g(left) + ", right=" + Dp.g(this.width + left) + ", width=" + Dp.g(this.width) + ", contentWidth=" + Dp.g(this.contentWidth) + ')';
    }
}
