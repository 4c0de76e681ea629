/*
 * Reports the details screen under one of two names, chosen per call. true selects the FTTB name
 * and false the full name, and the name is sent directly as a screen report.
 */
package my.beeline.hub.analytics

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
class DetailsDetailingAnalytics(
    analyticsReporter: AnalyticsReporter,
) : AnalyticsScreen(analyticsReporter) {
    private val fttbScreenName = "details_fttb_sv"
    private val fullScreenName = "details_full_sv"

    fun reportCurrentScreen(isFttb: Boolean) {
        analyticsReporter.reportScreen(
            if (isFttb) {
                fttbScreenName
            } else {
                fullScreenName
            },
        )
    }
}
