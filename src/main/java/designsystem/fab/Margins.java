/*
 * An immutable set of four float values in left, top, right and bottom order, passed through as
 * the insets of a floating button.
 */
package designsystem.fab;

public final class Margins {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public Margins(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
