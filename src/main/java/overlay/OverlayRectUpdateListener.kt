/*
 * Copies each animation frame's RectF into an overlay and redraws it; the animator must produce
 * RectF values, or the cast throws.
 */
package overlay

import android.animation.ValueAnimator
import android.graphics.RectF
import kz.galritro.jalvirix.sdk.ui.overlay.view.OverlayVectorMasterView

internal class OverlayRectUpdateListener(private val overlay: OverlayVectorMasterView) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        overlay.setRect(animation.animatedValue as RectF)
        overlay.invalidate()
    }
}
