/*
 * Tests whether a point lies inside a rectangle, counting the edges.
 */
package app.text.input;

import androidx.compose.ui.geometry.Rect;

public final class RectUtils {
  public static final boolean containsPoint(Rect rect2, float x, float y) {
    float left = rect2.getLeft();
    // All four bounds are inclusive, so with left 0 and right 10, x = 10 counts as inside.
    return x <= rect2.getRight() && left <= x && y <= rect2.getBottom() && rect2.getTop() <= y;
  }
}
