/*
 * Draws one story's progress bar as a scale animation that fills from the left over duration
 * milliseconds. The animation reports its start and end to callback. startProgress creates a fresh
 * animation, and pause and resume only flip flags that ProgressAnimation reads on each frame.
 * setMax and clear both drop the listener before cancelling, so neither of them fires
 * onFinishProgress.
 */
package my.beeline.hub.ui.stories.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import android.view.animation.Transformation
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import my.beeline.hub.stories.R
import my.beeline.hub.stories.databinding.PausableProgressBinding

class PausableProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding = PausableProgressBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Fill time in milliseconds; it is read only when startProgress builds the animation.
     */
    var duration = 2000.toLong()
    private var progressAnimation: ProgressAnimation? = null
    var callback: Callback? = null

    /**
     * Shows the bar as fully filled and stops any running fill without calling back.
     */
    fun setMax() {
        binding.maxProgress.setBackgroundResource(R.color.progress_max_active)
        binding.maxProgress.visibility = View.VISIBLE
        progressAnimation?.setAnimationListener(null)
        progressAnimation?.cancel()
    }

    /**
     * Cancels any earlier fill before starting a new one, so only one animation ever drives the
     * callback.
     */
    fun startProgress() {
        binding.maxProgress.visibility = View.GONE
        progressAnimation?.setAnimationListener(null)
        progressAnimation?.cancel()
        // X scales from 0 to 1 around an absolute pivot of 0, so the bar grows from its left edge;
        // Y stays at 1.
        progressAnimation = ProgressAnimation(0f, 1f, 1f, 1f, Animation.ABSOLUTE, 0f, Animation.RELATIVE_TO_SELF, 0f).apply {
            duration = this@PausableProgressBar.duration
            interpolator = LinearInterpolator()
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation) {
                }

                override fun onAnimationEnd(animation: Animation) {
                    callback?.onFinishProgress()
                }

                override fun onAnimationStart(animation: Animation) {
                    callback?.onStartProgress()
                }
            })
        }
        binding.frontProgress.visibility = View.VISIBLE
        // Keeps the bar full after the animation ends instead of snapping back to empty.
        progressAnimation?.fillAfter = true
        binding.frontProgress.startAnimation(progressAnimation)
    }

    fun pauseProgress() {
        progressAnimation?.let {
            // Resetting pausedElapsed lets the next frame record the elapsed time; repeated pauses
            // keep the first value.
            if (!it.paused) {
                it.pausedElapsed = 0
                it.paused = true
            }
        }
    }

    fun resumeProgress() {
        progressAnimation?.let {
            it.paused = false
            // The next frame moves startTime so the fill continues from where it froze.
            it.restartPending = true
        }
    }

    fun clear() {
        progressAnimation?.setAnimationListener(null)
        progressAnimation?.cancel()
        progressAnimation = null
    }

    companion object {}

    // Scale animation that can be frozen and resumed by shifting its start time
    private inner class ProgressAnimation constructor(
        fromX: Float,
        toX: Float,
        fromY: Float,
        toY: Float,
        pivotXType: Int,
        pivotXValue: Float,
        pivotYType: Int,
        pivotYValue: Float
    ) : ScaleAnimation(fromX, toX, fromY, toY, pivotXType, pivotXValue, pivotYType, pivotYValue) {
        var pausedElapsed: Long = 0

        var paused = false

        var restartPending = false

        /**
         * With startTime 1000 and a pause at frame 1500, pausedElapsed becomes 500. Each later
         * frame sets startTime to now minus 500, so the fill holds at 25% of 2000 ms. After a
         * resume, one more shift is made and then the fill runs on.
         */
        override fun getTransformation(currentTime: Long, outTransformation: Transformation, scale: Float): Boolean {
            if (paused && pausedElapsed == 0L) {
                pausedElapsed = currentTime - startTime
            }
            if (paused || restartPending) {
                startTime = currentTime - pausedElapsed
                restartPending = false
            }
            return super.getTransformation(currentTime, outTransformation, scale)
        }
    }


    interface Callback {
        fun onStartProgress()

        fun onFinishProgress()
    }
}
