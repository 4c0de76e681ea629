/*
 * Reports the payment search screen: a tap on search and a tap on a found service. Both are sent
 * as PaymentServicesMetricEnums ids with empty bundles.
 */
package my.beeline.hub.analytics

import android.os.Bundle

class ServiceSearchAnalytics(analyticsReporter: AnalyticsReporter) : AnalyticsScreen(analyticsReporter) {

    fun onSearchClick() = reportEvent(PaymentServicesMetricEnums.CLICK_SEARCH.id, Bundle())

    fun oServiceClick() = reportEvent(PaymentServicesMetricEnums.SEARCH_CLICK_SERVICE.id, Bundle())

    override val screenName: String = SCREEN_NAME

    private companion object {
        const val SCREEN_NAME = "mfs_payments_search_sv"
    }
}
