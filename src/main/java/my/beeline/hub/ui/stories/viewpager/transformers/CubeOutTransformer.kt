/*
 * Rotates each pager page about one vertical edge by 90 degrees per unit of offset, so
 * neighbouring pages turn like cube faces.
 */
package my.beeline.hub.ui.stories.viewpager.transformers

import android.view.View

/**
 * Cube OUT transform
 */
class CubeOutTransformer @JvmOverloads constructor(private val distanceMultiplier: Int = 20): ABaseTransformer() {

    override fun onTransform(page: View, position: Float) {
        val width = page.width
        // Pages left of centre hinge on their right edge and others on their left; position 0.5
        // gives 45 degrees.
        val pivotX = if (position < 0) width.toFloat() else 0f
        page.cameraDistance = (width * distanceMultiplier).toFloat()
        page.pivotX = pivotX
        page.pivotY = page.height * 0.5f
        page.rotationY = 90f * position
    }

    override val isPagingEnabled
        get() = true
}
