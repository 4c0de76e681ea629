/*
 * Fixes the analytics screen name reported for the details screen.
 */
package my.beeline.hub.analytics

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
class DetailsAnalytics(
    analyticsReporter: AnalyticsReporter,
) : AnalyticsScreen(analyticsReporter) {
    override val screenName = "details_sv"
}
