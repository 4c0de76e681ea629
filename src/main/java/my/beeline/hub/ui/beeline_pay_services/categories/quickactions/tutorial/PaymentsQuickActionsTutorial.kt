/*
 * Shows a one-step tooltip pointing at an on-screen rectangle, with a title and subtitle taken
 * from localized strings. The same RectF is handed to Tutorial when this class is built and is
 * only ever changed in place, so later calls to setCoordinates update the object Tutorial already
 * holds.
 */
package my.beeline.hub.ui.beeline_pay_services.categories.quickactions.tutorial

import android.graphics.RectF
import android.view.View
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInWindow
import my.beeline.hub.designsystem.component.tooltip.TooltipStep
import my.beeline.hub.designsystem.component.tooltip.TutorialData
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.tutorial.Tutorial

internal class PaymentsQuickActionsTutorial(
    view: View,
    localizationManager: LocalizationManager,
    onShowed: () -> Unit,
) {

    private val tutorial: Tutorial
    /**
     * Starts as an empty rectangle at zero until setCoordinates fills it.
     */
    private val bounds: RectF = RectF()

    init {
        val title = localizationManager.getString("payments.onboarding.content.title")
        val subtitle = localizationManager.getString("payments.onboarding.content.text")


        // Both the next and close callbacks are wired to onShowed, so either way of dismissing
        // reports the tooltip as seen.
        tutorial = Tutorial(
            fragmentView = view,
            anchorRect = bounds,
            data = TutorialData(
                title = title,
                isIconCloseShow = true,
                subtitle = subtitle,
                tooltipGravity = TutorialData.Gravity.BOTTOM,
                tutorialStep = TooltipStep(total = 1),
                cornerRadius = 12,
                contentPadding = 12f
            ),
            onNextClick = onShowed,
            onCloseClick = onShowed
        )
    }

    /**
     * Turns window position plus size into left, top, right, bottom; for example x=10, y=200,
     * width=100, height=40 gives (10, 200, 110, 240).
     */
    fun setCoordinates(coordinates: LayoutCoordinates) {
        val position = coordinates.positionInWindow()
        bounds.set(
            position.x,
            position.y,
            position.x + coordinates.size.width,
            position.y + coordinates.size.height
        )
    }

    fun show() {
        tutorial.show()
    }

    fun hide() {
        tutorial.hide()
    }
}
