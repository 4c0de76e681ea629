/*
 * Reports finance page taps, passing "financePage" to the base constructor and adding the
 * preferences' sub account as "ctn", read again on each call.
 */
package my.beeline.hub.analytics

import my.beeline.hub.data.preferences.Preferences

class FinanceScreenAnalytics(
        analyticsReporter: AnalyticsReporter,
        private val preferences: Preferences
) : AnalyticsScreen(analyticsReporter, "financePage") {
    fun transportButtonClicked() {
        reportEvent("financePage_Transport_click", mapOf("ctn" to preferences.subAccount))
    }

    fun transferButtonClicked() {
        reportEvent("financePage_Transfer_click", mapOf("ctn" to preferences.subAccount))
    }

    companion object
}
