/*
 * Interpolates each edge of a RectF independently for property animators, returning a new RectF
 * each frame so neither input rectangle is changed.
 */
package kz.galritro.jalvirix.sdk.utils

import android.animation.TypeEvaluator
import android.graphics.RectF

class RectFEvaluator : TypeEvaluator<RectF> {
    override fun evaluate(fraction: Float, startValue: RectF, endValue: RectF): RectF {
        // At fraction 0.5, a left edge going from 0 to 100 gives 50; fractions outside 0..1
        // extrapolate past the ends.
        val left = lerp(startValue.left, endValue.left, fraction)
        val top = lerp(startValue.top, endValue.top, fraction)
        val right = lerp(startValue.right, endValue.right, fraction)
        val bottom = lerp(startValue.bottom, endValue.bottom, fraction)
        return RectF(left, top, right, bottom)
    }

    // Linear interpolation between start and end by the given fraction
    private fun lerp(start: Float, end: Float, fraction: Float): Float = (end - start) * fraction + start
}
