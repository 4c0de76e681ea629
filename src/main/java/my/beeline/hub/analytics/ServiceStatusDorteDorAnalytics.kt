/*
 * Reports outcomes on the receipt screen: exits, receipt downloads, history taps, and success or
 * failure of service payments and transfers. Service payment events use PaymentServicesMetricEnums
 * and transfer results use TransfersMetricEnums; every event carries an empty bundle.
 */
package my.beeline.hub.analytics

import android.os.Bundle

class ServiceStatusDorteDorAnalytics(analyticsReporter: AnalyticsReporter) : AnalyticsScreen(analyticsReporter) {

    fun onErrorExit() {
        reportEvent(PaymentServicesMetricEnums.ERROR_EXIT.id, Bundle())
    }

    fun onDownloadReceiptSuccess() {
        reportEvent(PaymentServicesMetricEnums.SUCCESS_DOWNLOAD_RECEIPT.id, Bundle())
    }

    fun onDownloadReceiptError() {
        reportEvent(PaymentServicesMetricEnums.SUCCESS_DOWNLOAD_RECEIPT_ERROR.id, Bundle())
    }

    fun onHistoryClick() {
        reportEvent(PaymentServicesMetricEnums.SUCCESS_CLICK_HISTORY.id, Bundle())
    }

    fun onSuccessExit() {
        reportEvent(PaymentServicesMetricEnums.SUCCESS_EXIT.id, Bundle())
    }

    /**
     * true sends the PAYMENTS_SUCCESS id and false sends PAYMENTS_ERROR. The PAYMENTS_SUCCESS id
     * is also sent by successScreen in ServiceConfirmDorteDorAnalytics.
     */
    fun onServiceStatus(status: Boolean) {
        val eventType = if (status) {
            PaymentServicesMetricEnums.PAYMENTS_SUCCESS.id
        } else PaymentServicesMetricEnums.PAYMENTS_ERROR.id

        reportEvent(eventType, Bundle())
    }

    /**
     * Each of the three transfer methods maps its Boolean the same way: true gives the matching
     * card, ATM or IBAN success id, and false gives the error id.
     */
    fun onSim2CardStatus(status: Boolean) {
        val eventType = if (status) {
            TransfersMetricEnums.CARD_PAY_SUCCESS.id
        } else TransfersMetricEnums.CARD_PAY_ERROR.id

        reportEvent(eventType, Bundle())
    }

    fun onSim2AtmStatus(status: Boolean) {
        val eventType = if (status) {
            TransfersMetricEnums.ATM_PAY_SUCCESS.id
        } else TransfersMetricEnums.ATM_PAY_ERROR.id

        reportEvent(eventType, Bundle())
    }

    fun onOpenAmtsMap() {
        reportEvent(TransfersMetricEnums.ATM_CLICK.id, Bundle())
    }

    fun onSim2IbanStatus(status: Boolean) {
        val eventType = if (status) {
            TransfersMetricEnums.IBAN_PAY_SUCCESS.id
        } else TransfersMetricEnums.IBAN_PAY_ERROR.id

        reportEvent(eventType, Bundle())
    }

    override val screenName = SCREEN_NAME

    private companion object {
        const val SCREEN_NAME = "mfs_receipt_sv"
    }
}
