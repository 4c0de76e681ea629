/*
 * Forwards sim-to-sim transfer events, named and filled by the caller, to the shared reporter.
 */
package my.beeline.hub.analytics

import android.os.Bundle

class Sim2SimAnalytics(analyticsReporter: AnalyticsReporter) : AnalyticsScreen(analyticsReporter) {
    fun reportSim2SimEvent(eventName: String, bundle: Bundle) {
        reportEvent(eventName, bundle)
    }
}
