/*
 * Builds Shape values from four CornerSize entries. It offers a shared default with every corner
 * at 50 percent, and dp-based shapes from one radius or from four separate radii.
 */
package ui.shape;

public final class BorderStrokes {
    public static final Shape defaultShape;

    static {
        PercentCornerSize percentCornerSize = new PercentCornerSize(50);
        defaultShape = new Shape(percentCornerSize, percentCornerSize, percentCornerSize, percentCornerSize);
    }

    // Bits of mask set mean the matching corner falls back to 0.
    public static Shape individualCornersWithDefaults$default(float f, float f2, float f3, float f4, int mask) {
        // Mask bits 1, 2, 4 and 8 select topStart, topEnd, bottomStart and bottomEnd in that
        // order. Mask 5 turns (4, 6, 8, 10) into (0, 6, 0, 10).
        if ((mask & 1) != 0) {
            f = 0.0f;
        }
        if ((mask & 2) != 0) {
            f2 = 0.0f;
        }
        if ((mask & 4) != 0) {
            f3 = 0.0f;
        }
        if ((mask & 8) != 0) {
            f4 = 0.0f;
        }
        return individualCorners(f, f2, f3, f4);
    }

    /**
     * One DpCornerSize instance is reused for all four corners.
     */
    public static final Shape allCorners(float radius) {
        DpCornerSize dpCornerSize = new DpCornerSize(radius);
        return new Shape(dpCornerSize, dpCornerSize, dpCornerSize, dpCornerSize);
    }

    public static final Shape individualCorners(float topStart, float topEnd, float bottomStart, float bottomEnd) {
        return new Shape(new DpCornerSize(topStart), new DpCornerSize(topEnd), new DpCornerSize(bottomStart), new DpCornerSize(bottomEnd));
    }
}
