/*
 * Reports the payments pager screen view and taps on its three sections: all payments, history and
 * my payments. Each tap sends its PaymentServicesMetricEnums id with an empty Bundle and no
 * further context.
 */
package my.beeline.hub.analytics

import android.os.Bundle

class DorteDorServicePagerAnalytics(
    analyticsReporter: AnalyticsReporter
) : AnalyticsScreen(analyticsReporter) {

    private val servicePagerScreenName = "mfs_payments_sv"
    override val screenName: String
        get() = servicePagerScreenName

    /**
     * Клик по разделу платежи
     */
    fun onAllClick() {
        reportEvent(PaymentServicesMetricEnums.CLICK_ALL.id, Bundle())
    }

    /**
     * Нажатие кнопки "История"
     */
    fun onHistoryClick() {
        reportEvent(PaymentServicesMetricEnums.CLICK_HISTORY.id, Bundle())
    }

    /**
     * Нажатие кнопки "Мои платежи"
     */
    fun onMyPaymentsClick() {
        reportEvent(PaymentServicesMetricEnums.MY_PAYMENTS_CLICK.id, Bundle())
    }
}
