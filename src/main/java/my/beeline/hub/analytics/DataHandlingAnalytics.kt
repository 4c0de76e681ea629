/*
 * Reports a parameterless event when an empty JSON payload has been sent.
 */
package my.beeline.hub.analytics

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
class DataHandlingAnalytics(
    analyticsReporter: AnalyticsReporter,
) : AnalyticsScreen(analyticsReporter) {
    fun onEmptyJsonSent() {
        reportEvent("empty_json_sent", Bundle())
    }
}
