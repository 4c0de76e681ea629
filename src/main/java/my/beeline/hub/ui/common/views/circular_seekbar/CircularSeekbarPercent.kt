/*
 * Animates percent toward each new target and calls notifySeekbar on every frame. Targets that
 * arrive during an animation are parked in tempProgress, where a later one replaces them, and the
 * parked target starts when the running animation ends.
 */
package my.beeline.hub.ui.common.views.circular_seekbar

import android.animation.Animator
import android.animation.ValueAnimator
import android.animation.ValueAnimator.AnimatorUpdateListener

class CircularSeekbarPercent(val duration: Int, val circularSeekbarNotifier: CircularSeekbarNotifier) {
    var percent: Float = 0f
    var oldPercent: Float = 0f
    var newPercent: Float = 0f

    /**
     * Stays null until the first updateProgress call.
     */
    var valueAnimator: ValueAnimator? = null
    var tempProgress: Float? = null
    var isStarted = false

    /**
     * tempProgress is cleared before cancel because cancelling also ends the animator, and
     * onAnimationEnd would otherwise start the parked target.
     */
    fun clearAnimations() {
        tempProgress = null
        valueAnimator?.cancel()
        isStarted = false
    }

    fun updateProgress(perc: Float) {
        // While an animation is running, remember only the latest target and apply it afterwards
        if (valueAnimator != null && isStarted) {
            tempProgress = perc
            return
        }
        isStarted = true

        // Starting from the value currently shown keeps the bar continuous when a new animation
        // follows an earlier one.
        oldPercent = percent
        newPercent = perc

        valueAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = this@CircularSeekbarPercent.duration.toLong()
            addUpdateListener(ValueUpdateListener(this@CircularSeekbarPercent))
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    this@CircularSeekbarPercent.isStarted = false
                    tempProgress?.let {
                        updateProgress(it)
                        tempProgress = null
                    }
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationStart(animation: Animator) {}
            })
        }
        valueAnimator!!.start()
    }

    class ValueUpdateListener(private val percent: CircularSeekbarPercent) : AnimatorUpdateListener {
        override fun onAnimationUpdate(animation: ValueAnimator) {
            // This is linear interpolation: with oldPercent 20, newPercent 60 and an animated
            // value of 0.5, percent becomes 40.
            percent.percent = percent.oldPercent + (animation.animatedValue as Float * (percent.newPercent - percent.oldPercent))
            percent.circularSeekbarNotifier.notifySeekbar()
        }
    }
}
