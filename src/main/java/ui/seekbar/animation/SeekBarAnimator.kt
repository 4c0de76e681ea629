/*
 * Animates a CircularSeekBar value from currentValue to a target over duration milliseconds, while
 * SeekBarAnimationListener updates each frame. Only one animation runs at a time.
 */
package ui.seekbar.animation

import android.animation.Animator
import android.animation.ValueAnimator
import my.beeline.hub.ui.common.views.circularSeekbar.CircularSeekBar

class SeekBarAnimator(
    val duration: Int,
    val seekBar: CircularSeekBar
) {
    var startValue = 0f
    var endValue = 0f
    var currentValue = 0f

    var valueAnimator: ValueAnimator? = null
    var pendingValue: Float? = null
    var running = false

    fun animateTo(value: Float) {
        // A request arriving while an animation runs is kept and replayed when it ends
        if (valueAnimator != null && running) {
            // Each request made during a run overwrites this value, so only the latest one is
            // replayed.
            pendingValue = value
        } else {
            running = true
            // Starting from currentValue lets a replayed animation continue from where the last
            // one stopped, without a jump.
            startValue = currentValue
            endValue = value
            valueAnimator = ValueAnimator.ofFloat(0f, 1f)
            valueAnimator?.apply {
                this.duration = this@SeekBarAnimator.duration.toLong()
                addUpdateListener(SeekBarAnimationListener(this@SeekBarAnimator))
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {}

                    override fun onAnimationEnd(animation: Animator) {
                        // running must be cleared first. Otherwise the replayed animateTo call
                        // would only store pendingValue again.
                        running = false
                        if (pendingValue != null) {
                            animateTo(pendingValue ?: 0f)
                            // This clears the value the replay has just consumed.
                            pendingValue = null
                        }
                    }

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationStart(animation: Animator) {}
                })
                start()
            }
        }
    }
}
