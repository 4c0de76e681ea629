/*
 * An image view that animates a rotation to a new angle. Assigning a different nextAngle saves the
 * previous angle in oldAngle and, after the first change, restarts a 0-to-1 ValueAnimator whose
 * updates RotationAnimator handles for this view. The starting angle and the duration come from
 * styled attributes in init. onDraw keeps the pivot at the view's centre.
 */
package my.beeline.hub.ui.common.views

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import tariff.AttrIds
import ui.dialog.RotationAnimator

class RotationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : AppCompatImageView(context, attrs) {
    var nextAngle: Int = 0
        set(value) {
            // Assigning the current angle again does nothing, and the counter is not incremented.
            if (field != value) {
                oldAngle = nextAngle
                field = value
                // The first real change is not animated. If init reads a nonzero angle, that is
                // the first change. If it reads 0, no change occurs, so the first later assignment
                // jumps without animation.
                if (setCounter > 0) {
                    // 1. Stop previous animation if any
                    valueAnimator?.cancel()

                    // 2. Animate the transition. We use a value animator to interpolate between
                    //    0f and 1f, giving us a fraction we can use in the update listener.
                    valueAnimator = ValueAnimator.ofFloat(0f, 1f).also { anim ->
                        anim.duration = duration
                        anim.addUpdateListener(RotationAnimator(this))
                        anim.start()
                    }
                }

                ++setCounter
            }
        }

    var setCounter: Int = 0

    var oldAngle: Int = 0

    private var duration = DEFAULT_DURATION.toLong()

    var valueAnimator: ValueAnimator? = null

    init {
        with(context.obtainStyledAttributes(attrs, AttrIds.TEXT_ATTRS)) {
            nextAngle = getInt(1, 0)
            duration = getInt(0, DEFAULT_DURATION).toLong()
        }
    }



    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Pivot is reset on every draw so rotation stays centred after size changes.
        pivotX = width / 2f
        pivotY = height / 2f
    }


    companion object {
        private const val DEFAULT_DURATION = 1000
    }
}
