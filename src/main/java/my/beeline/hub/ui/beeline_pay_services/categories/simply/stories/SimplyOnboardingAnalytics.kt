/*
 * Sends two fixed-name payments onboarding analytics events through the injected reporter, one per
 * method, with no parameters attached.
 */
package my.beeline.hub.ui.beeline_pay_services.categories.simply.stories

import my.beeline.hub.analytics.AnalyticsReporter
import my.beeline.hub.analytics.model.Event

class SimplyOnboardingAnalytics(
    private val reporter: AnalyticsReporter,
) {

    fun onButtonClicked() {
        reporter.reportEvent(
            Event(EVENT_BUTTON_CLICK),
        )
    }

    /**
     * Reports on every call, so any once-only behaviour must come from the caller.
     */
    fun onFirstShowed() {
        reporter.reportEvent(
            Event(EVENT_FIRST_SHOWED),
        )
    }

    companion object {
        private const val EVENT_BUTTON_CLICK = "payments_onboarding_button_click"
        private const val EVENT_FIRST_SHOWED = "payments_onboarding_first_showed"
    }
}
