/*
 * Fixes the analytics screen name reported for the auto-payment confirmation screen.
 */
package my.beeline.hub.analytics

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
class ConfirmAutoPaymentAnalytics(
    analyticsReporter: AnalyticsReporter,
) : AnalyticsScreen(analyticsReporter) {
    override val screenName = "autopayment_confirm_sv"
}
