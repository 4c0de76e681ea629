/*
 * Uses a shared IntRef offset to animate a MovingView as it swaps text. In the first half the view
 * slides out; at 0.5 it takes the new text and recomputes the offset; then it slides back to zero.
 */
package ui.dialog

import android.animation.ValueAnimator
import kotlin.jvm.internal.Ref
import my.beeline.hub.ui.common.views.MovingView

class MarqueeAnimator(private val view: MovingView, private val offset: Ref.IntRef, private val text: CharSequence) : ValueAnimator.AnimatorUpdateListener {
  override fun onAnimationUpdate(animation: ValueAnimator) {
    // Example with offset 40: at 0.25 the first half gives 20. At 0.75, with the new offset, the
    // translation is half of that offset.
    if (animation.animatedValue as Float >= 0.5f) {
      if (view.text != text) {
        view.text = text
        // The offset is the width minus the text width, negated for RIGHT.
        offset.element = view.width - view.textWidth
        if (view.direction === MovingView.Direction.RIGHT) { // reverse offset
          offset.element = -offset.element
        }
      }
      view.setTranslationX(2 * offset.element * (1 - animation.animatedValue as Float))
    } else {
      view.setTranslationX(offset.element.toFloat() * 2 * (animation.animatedValue as Float))
    }
  }
}
