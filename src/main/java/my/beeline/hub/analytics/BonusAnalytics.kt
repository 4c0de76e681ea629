/*
 * Fixes the analytics screen name reported for the bonus screen; it adds no events of its own.
 */
package my.beeline.hub.analytics

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
class BonusAnalytics(
    analyticsReporter: AnalyticsReporter,
) : AnalyticsScreen(analyticsReporter) {
    override val screenName: String = "bonus_sv"
}
