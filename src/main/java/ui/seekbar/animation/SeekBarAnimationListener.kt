/*
 * Each animation frame, this listener writes SeekBarAnimator.currentValue from the frame's
 * fraction, then has the seek bar recalculate and redraw.
 */
package ui.seekbar.animation

import android.animation.ValueAnimator

class SeekBarAnimationListener(private val animator: SeekBarAnimator) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(it: ValueAnimator) {
        // The cast holds because animateTo builds the animator with ofFloat(0f, 1f). For example,
        // start 10, end 50 and fraction 0.25 give 20.
        val fraction = it.animatedValue as Float
        // Interpolates linearly between the start and end value
        animator.currentValue = animator.startValue * (1 - fraction) + animator.endValue * fraction
        animator.seekBar.recalculate()
        animator.seekBar.invalidate()
    }
}
