/*
 * A text view that changes its text with a horizontal sliding animation. The first value assigned
 * to nextText appears at once. Each later value cancels the running animation and starts a 0-to-1
 * ValueAnimator whose updates MarqueeAnimator handles with this view, a pixel offset and the new
 * text. setCounter tells the first assignment from later ones, and valueAnimator keeps the running
 * animation so the next assignment can cancel it. Direction and duration come from styled
 * attributes read once at construction.
 */
package my.beeline.hub.ui.common.views

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import kotlin.jvm.internal.Ref
import tariff.AttrIds
import ui.dialog.MarqueeAnimator

class MovingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : AppCompatTextView(context, attrs) {

    enum class Direction {
        LEFT,
        RIGHT
    }

    var direction = Direction.LEFT
    private var duration = DEFAULT_DURATION.toLong()

    var nextText: CharSequence = ""
        set(value) {
            if (setCounter > 0) {
                // 1. Stop previous animation if any
                valueAnimator?.cancel()

                // 2. Animate the transition. We use a value animator to interpolate between
                //    0f and 1f, giving us a fraction we can use in the update listener.
                valueAnimator = ValueAnimator.ofFloat(0f, 1f).also { anim ->
                    anim.duration = duration
                    // The offset uses the width of the text still on screen: a view 300 px wide
                    // holding 120 px of text gives 180, or -180 for RIGHT.
                    var ofset = width - textWidth
                    if (direction == Direction.RIGHT){
                        ofset = -ofset
                    }

                    anim.addUpdateListener(MarqueeAnimator(this, Ref.IntRef().apply { element = ofset }, value))
                    anim.start()
                }
            } else {
                // The first text is shown without animation
                text = value
            }
            // The backing field takes the new value as soon as the animation starts, so the getter
            // returns the target text while the old text may still be visible.
            field = value
            ++setCounter
        }

    val textWidth: Int
        get() {
            val bounds = Rect()
            // Measures the glyph bounds of the displayed text, not of nextText.
            val text = text.toString()

            paint.getTextBounds(text, 0, text.length, bounds)

            return bounds.width()
        }

    var setCounter: Int = 0

    var valueAnimator: ValueAnimator? = null

    init {
        with(context.obtainStyledAttributes(attrs, AttrIds.BUTTON_ATTRS)) {
            // Attribute value 0 selects LEFT and 1 selects RIGHT, by enum order.
            direction = Direction.values()[getInt(2, 0)]
            duration = getInt(0, DEFAULT_DURATION).toLong()
        }
    }

    companion object {
        private const val DEFAULT_DURATION = 1000
    }
}
