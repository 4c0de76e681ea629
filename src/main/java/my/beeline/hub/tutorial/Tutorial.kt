/*
 * Shows and hides a tutorial tooltip over a fragment's view. show builds a ComposeView that
 * renders InitiumTooltip from the TutorialData and the click callbacks. It passes that view, the
 * fragment view and the anchor rectangle to BeeTooltip, then keeps the tooltip so hide can dismiss
 * it later.
 */
package my.beeline.hub.tutorial

import android.annotation.SuppressLint
import android.graphics.RectF
import android.view.View
import androidx.compose.ui.platform.ComposeView
import my.beeline.hub.designsystem.component.tooltip.InitiumTooltip
import my.beeline.hub.designsystem.component.tooltip.TutorialData
import my.beeline.hub.tutorial.library.BeeTooltip
import my.beeline.hub.tutorial.library.SimpleTooltipUtils

class Tutorial(
    private val fragmentView: View,
    private val anchorRect: RectF,
    private val data: TutorialData,
    private val onNextClick: () -> Unit,
    private val onCloseClick: (() -> Unit)? = null
) {
    private var tooltip: BeeTooltip? = null

    companion object {
        /**
         * Gives a view's rectangle on screen, which callers can pass as anchorRect when they build
         * a Tutorial.
         */
        fun viewRect(view: View): RectF {
            return SimpleTooltipUtils.calculeRectOnScreen(view)
        }
    }

    /**
     * Can be called any number of times; with no tooltip shown, the safe call does nothing.
     */
    fun hide() {
        tooltip?.dismiss()
        // Clearing the reference makes a repeated hide a no-op instead of dismissing again.
        tooltip = null
    }

    @SuppressLint("ComposeViewConstructorDetector", "UnrememberedMutableState")
    fun show() {
        // Получаем контекст из фрагмента
        val fragmentContext = fragmentView.context ?: return

        val composeView = ComposeView(fragmentContext).apply {
            setContent {
                InitiumTooltip(
                    onNextClick = onNextClick,
                    onCloseClick = onCloseClick ?: {},
                    title = data.title,
                    subtitle = data.subtitle,
                    buttonText = data.skipButtonText,
                    tutorialStep = data.tutorialStep,
                    isIconCloseShow = data.isIconCloseShow,
                    tooltipGravity = data.tooltipGravity
                )
            }
        }

        tooltip = BeeTooltip(
            tooltipData = data,
            context = fragmentContext,  // контекст из фрагмента
            tutorialView = composeView,
            fragmentView = fragmentView,  // представление фрагмента
            anchorRect = anchorRect
        )

        // The safe call is needed because tooltip is a mutable nullable property, even though it
        // was assigned just above.
        tooltip?.show()
    }

}
