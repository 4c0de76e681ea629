/*
 * Reports the payment history screen view and its actions. Opening the date-period picker and
 * confirming it each send an empty Bundle. Selecting a transaction sends the service name under
 * "service".
 */
package my.beeline.hub.analytics

import android.os.Bundle

class DorteDorHistoryAnalytics(
    analyticsReporter: AnalyticsReporter
) : AnalyticsScreen(analyticsReporter) {

    private val historyScreenName = "mfs_history_sv"
    override val screenName: String
        get() = historyScreenName


    fun onDatePickerClicked() {
        reportEvent(PaymentServicesMetricEnums.HISTORY_CLICK_CALENDAR_PERIOD.id, Bundle())
    }

    fun onDatePickerConfirmed() {
        reportEvent(PaymentServicesMetricEnums.HISTORY_CALENDAR_PERIOD.id, Bundle())
    }

    fun onTransactionSelected(name: String) {
        reportEvent(
            PaymentServicesMetricEnums.HISTORY_SELECT_TRANSACTION.id,
            Bundle().apply { putString("service", name) }
        )
    }
}
