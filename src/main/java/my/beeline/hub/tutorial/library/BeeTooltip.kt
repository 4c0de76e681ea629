package my.beeline.hub.tutorial.library

import android.content.Context
import android.graphics.RectF
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import my.beeline.hub.designsystem.component.tooltip.TutorialData

/**
 * Shows [tutorialView] in a popup over [fragmentView], next to the screen rectangle [anchorRect]:
 * below it for [TutorialData.Gravity.BOTTOM], above it for [TutorialData.Gravity.TOP], centred on
 * the rectangle horizontally and kept inside the fragment's view. The popup does not take focus and
 * is not closed by outside touches: the tutorial's own buttons close it through [dismiss].
 */
class BeeTooltip(
    private val tooltipData: TutorialData,
    private val context: Context,
    private val tutorialView: View,
    private val fragmentView: View,
    private val anchorRect: RectF,
) {
    private var popupWindow: PopupWindow? = null

    fun show() {
        if (popupWindow?.isShowing == true) return
        // The popup's window is outside the fragment's view tree, so a Compose content view finds
        // the fragment's lifecycle and saved-state owners only when they are set on it.
        tutorialView.setViewTreeLifecycleOwner(fragmentView.findViewTreeLifecycleOwner())
        tutorialView.setViewTreeViewModelStoreOwner(fragmentView.findViewTreeViewModelStoreOwner())
        tutorialView.setViewTreeSavedStateRegistryOwner(fragmentView.findViewTreeSavedStateRegistryOwner())
        val popup = PopupWindow(
            tutorialView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            false,
        ).apply {
            isOutsideTouchable = false
            isClippingEnabled = true
        }
        popupWindow = popup

        // The content size is needed to place it above the anchor and to centre it.
        tutorialView.measure(
            View.MeasureSpec.makeMeasureSpec(fragmentView.width, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        )
        val contentWidth = tutorialView.measuredWidth
        val contentHeight = tutorialView.measuredHeight
        val padding = tooltipData.contentPadding * context.resources.displayMetrics.density

        val fragmentRect = SimpleTooltipUtils.calculeRectOnScreen(fragmentView)
        val x = (anchorRect.centerX() - contentWidth / 2f)
            .coerceAtMost(fragmentRect.right - contentWidth)
            .coerceAtLeast(fragmentRect.left)
        val y = when (tooltipData.tooltipGravity) {
            TutorialData.Gravity.BOTTOM -> anchorRect.bottom + padding
            TutorialData.Gravity.TOP -> anchorRect.top - padding - contentHeight
        }
        popup.showAtLocation(fragmentView, Gravity.NO_GRAVITY, x.toInt(), y.toInt())
    }

    fun dismiss() {
        popupWindow?.dismiss()
        popupWindow = null
    }
}
