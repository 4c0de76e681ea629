/*
 * Reports the payment history details screen view and four events without payload: repeating the
 * transaction, receipt download success, receipt download failure, and leaving the screen. Every
 * event carries an empty Bundle, so only its PaymentServicesMetricEnums id tells them apart.
 */
package my.beeline.hub.analytics

import android.os.Bundle

class DorteDorHistoryDetailsAnalytics(
    analyticsReporter: AnalyticsReporter
) : AnalyticsScreen(analyticsReporter) {

    private val historyDetailsScreenName = "mfs_history_details_sv"
    override val screenName: String
        get() = historyDetailsScreenName

    fun onRepeatClicked() {
        reportEvent(PaymentServicesMetricEnums.DETAILS_REPEAT_TRANSACTION.id, Bundle())
    }

    fun onDownloadReceiptSuccess() {
        reportEvent(PaymentServicesMetricEnums.DETAILS_DOWNLOAD_RECEIPT.id, Bundle())
    }

    fun onDownloadReceiptError() {
        reportEvent(PaymentServicesMetricEnums.DETAILS_DOWNLOAD_RECEIPT_ERROR.id, Bundle())
    }

    fun onExit() {
        reportEvent(PaymentServicesMetricEnums.DETAILS_EXIT.id, Bundle())
    }
}
