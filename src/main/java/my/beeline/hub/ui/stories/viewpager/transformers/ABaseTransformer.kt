package my.beeline.hub.ui.stories.viewpager.transformers

import android.view.View
import androidx.viewpager2.widget.ViewPager2

/**
 * Base of the story pager's page transforms. Each page is first reset; unless paging is enabled
 * the pager's own slide is cancelled, so the subclass alone places the page. Pages fully off
 * screen are hidden.
 */
abstract class ABaseTransformer : ViewPager2.PageTransformer {

    protected abstract fun onTransform(page: View, position: Float)

    protected open val isPagingEnabled: Boolean
        get() = false

    override fun transformPage(page: View, position: Float) {
        page.rotationX = 0f
        page.rotationY = 0f
        page.rotation = 0f
        page.scaleX = 1f
        page.scaleY = 1f
        page.pivotX = 0f
        page.pivotY = 0f
        page.translationY = 0f
        page.translationX = if (isPagingEnabled) 0f else -page.width * position
        page.alpha = if (position <= -1f || position >= 1f) 0f else 1f
        onTransform(page, position)
    }
}
