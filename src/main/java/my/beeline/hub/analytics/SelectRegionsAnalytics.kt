/*
 * Declares the region selection screen name and reports its exit, taking the event id from
 * PaymentServicesMetricEnums and sending it with an empty bundle.
 */
package my.beeline.hub.analytics

import android.os.Bundle

class SelectRegionsAnalytics(analyticsReporter: AnalyticsReporter) : AnalyticsScreen(analyticsReporter) {

    override val screenName = SCREEN_NAME

    fun onExit() = reportEvent(PaymentServicesMetricEnums.SELECT_CITY_EXIT.id, Bundle())

    private companion object {
        const val SCREEN_NAME = "mfs_payments_region_sv"
    }
}
