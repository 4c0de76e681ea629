/*
 * Blends the rotation between angles: 0 gives nextAngle and 1 gives oldAngle, while 0.25 gives
 * 0.25·oldAngle + 0.75·nextAngle.
 */
package ui.dialog

import android.animation.ValueAnimator
import my.beeline.hub.ui.common.views.RotationView

class RotationAnimator(private val view: RotationView) : ValueAnimator.AnimatorUpdateListener {
  override fun onAnimationUpdate(animation: ValueAnimator) {
    view.setRotation(view.oldAngle * (animation.animatedValue as Float) + view.nextAngle * (1 - animation.animatedValue as Float))
  }
}
