/*
 * Reports the update_sv screen and an update_app event with an empty bundle.
 */
package my.beeline.hub.analytics

import android.os.Bundle

class UpdateAnalytics(analyticsEventReporter: AnalyticsReporter) :
    AnalyticsScreen(analyticsEventReporter) {

    private val screenCode: String = "update_sv"
    override val screenName: String = screenCode

    fun updateApp() = reportEvent("update_app", Bundle())

}
