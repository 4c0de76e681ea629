/*
 * Shows a three-step onboarding tooltip sequence over the given fragment view. Callers first
 * record an anchor rectangle for each step with setRect, then call show, which starts at the first
 * step. Each tooltip's next action looks up the following step in list order and shows it. If a
 * step has no recorded rectangle or no data, nothing is shown for it, and the sequence ends there.
 * All texts are read from LocalizationManager once, when the object is built.
 */
package my.beeline.hub.ui.showcase.feature.tutorial

import android.view.View
import my.beeline.hub.designsystem.component.tooltip.TooltipStep
import my.beeline.hub.designsystem.component.tooltip.TutorialData
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.tutorial.Tutorial
import my.beeline.hub.ui.showcase.feature.tutorial.domain.rectF
import my.beeline.hub.ui.showcase.feature.tutorial.domain.model.TutorialRect
import my.beeline.hub.ui.showcase.feature.tutorial.domain.model.TutorialStep

class ShowcaseTutorial(
    private val fragmentView: View,
    private val localizationManager: LocalizationManager
) {
    /**
     * The list order sets the display order, and its size is the total passed to every
     * TooltipStep.
     */
    private val steps = listOf(
        TutorialStep.STORIES,
        TutorialStep.SERVICES,
        TutorialStep.OTHER
    )

    /**
     * This reads steps.size during construction, so steps must be declared above it or it would
     * still be null here.
     */
    private val tutorialData = mapOf(
        TutorialStep.STORIES to TutorialData(
            title = localizationManager.getString("showcase.onboarding.content.title1"),
            subtitle = localizationManager.getString("showcase.onboarding.content.text1"),
            skipButtonText = localizationManager.getString("tutorial.button.skip"),
            tutorialStep = TooltipStep(1, steps.size),
            tooltipGravity = TutorialData.Gravity.BOTTOM
        ),
        TutorialStep.SERVICES to TutorialData(
            title = localizationManager.getString("showcase.onboarding.content.title2"),
            subtitle = localizationManager.getString("showcase.onboarding.content.text2"),
            skipButtonText = localizationManager.getString("tutorial.button.skip"),
            tutorialStep = TooltipStep(2, steps.size),
            tooltipGravity = TutorialData.Gravity.BOTTOM
        ),
        TutorialStep.OTHER to TutorialData(
            title = localizationManager.getString("showcase.onboarding.content.title3"),
            subtitle = localizationManager.getString("showcase.onboarding.content.text3"),
            skipButtonText = localizationManager.getString("tutorial.button.skip"),
            tutorialStep = TooltipStep(3, steps.size),
            tooltipGravity = TutorialData.Gravity.TOP
        )
    )

    /**
     * Filled by setRect and read only when a step is about to be shown.
     */
    private val rects = mutableMapOf<TutorialStep, TutorialRect>()

    private fun findNextStep(tutorialStep: TutorialStep): TutorialStep? {
        val indexOfCurrentStep = steps.indexOf(tutorialStep)
        // Returns null for an unknown step or for the last one. For example, SERVICES has index 1
        // and yields OTHER, while OTHER has index 2 and getOrNull(3) gives null.
        return if (indexOfCurrentStep < 0) return null else steps.getOrNull(indexOfCurrentStep + 1)
    }

    /**
     * Each step is shown from the previous tooltip's next callback, so the steps chain one after
     * another rather than in a loop.
     */
    private fun showStep(tutorialStep: TutorialStep) {
        val tutorialData = tutorialData[tutorialStep] ?: return
        val tutorialRect = rects[tutorialStep] ?: return
        Tutorial(
            fragmentView = fragmentView,
            anchorRect = tutorialRect.rectF(),
            data = tutorialData,
            onNextClick = {
                findNextStep(tutorialStep)?.let { showStep(it) }
            }
        ).show()
    }

    fun setRect(
        step: TutorialStep,
        rect: TutorialRect,
    ) {
        // A later call for the same step replaces the earlier rectangle, and the latest value
        // before that step appears is the one used.
        rects[step] = rect
    }

    fun show() {
        // An empty steps list would show nothing.
        steps.firstOrNull()?.let(::showStep)
    }
}
