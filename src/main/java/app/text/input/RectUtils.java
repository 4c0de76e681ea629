package app.text.input;

import geometry.Rect2;

public final class RectUtils {
  /**
   * Inclusive on every edge: with left 0 and right 10, x = 10 counts as inside.
   */
  public static final boolean containsPoint(Rect2 rect2, float x, float y) {
    float left = rect2.left;
    return x <= rect2.right && left <= x && y <= rect2.bottom && rect2.top <= y;
  }
}
