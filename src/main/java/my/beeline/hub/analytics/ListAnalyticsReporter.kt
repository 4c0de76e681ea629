/*
 * Fans each analytics call out to every reporter in the list, in list order. With an empty list,
 * calls do nothing. An exception from one reporter stops the remaining ones for that call.
 */
package my.beeline.hub.analytics

import my.beeline.hub.analytics.model.AnalyticsUserData
import my.beeline.hub.analytics.model.Event

class ListAnalyticsReporter(private val reporters: List<AnalyticsReporter>) : AnalyticsReporter {
    override fun startup() {
        reporters.forEach { it.startup() }
    }

    override fun reportScreen(screenName: String) {
        reporters.forEach { it.reportScreen(screenName) }
    }

    override fun reportEvent(event: Event) {
        reporters.forEach { it.reportEvent(event) }
    }

    override fun sendUserData(userData: AnalyticsUserData) {
        reporters.forEach { it.sendUserData(userData) }
    }
}
