/*
 * Fixes the analytics screen name reported for the change-account screen.
 */
package my.beeline.hub.analytics

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
class ChangeAccountAnalytics(
    analyticsReporter: AnalyticsReporter,
) : AnalyticsScreen(analyticsReporter) {
    override val screenName = "change_account_sv"
}
