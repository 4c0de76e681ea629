/*
 * Interpolates each edge of a RectF linearly for Android property animations.
 */
package app.frames

import android.animation.TypeEvaluator
import android.graphics.RectF

/**
 * Returns a new RectF each call; at fraction 0.5 from (0,0,10,10) to (10,10,30,30) it gives
 * (5,5,20,20).
 */
class RectEvaluator : TypeEvaluator<RectF> {
    // left, top, right, bottom
    override fun evaluate(fraction: Float, startValue: RectF, endValue: RectF) =
        RectF(
            startValue.left + (endValue.left - startValue.left) * fraction,
            startValue.top + (endValue.top - startValue.top) * fraction,
            startValue.right + (endValue.right - startValue.right) * fraction,
            startValue.bottom + (endValue.bottom - startValue.bottom) * fraction,
        )
}
