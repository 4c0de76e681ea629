/*
 * Fixes the analytics screen name reported for the confirmation popup.
 */
package my.beeline.hub.analytics

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
class ConfirmAnalytics(
    analyticsReporter: AnalyticsReporter,
) : AnalyticsScreen(analyticsReporter) {
    override val screenName = "confirmation_popup_sv"
}
