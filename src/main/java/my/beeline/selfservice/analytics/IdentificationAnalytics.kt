/*
 * Reports identification-flow analytics events through the reporter held by AnalyticsScreen. Each
 * method builds one Event with a fixed name and sends it straight away. Only selectDocumentType
 * attaches data; every other method sends an empty Bundle. The class keeps no state of its own and
 * enforces no call order, so callers decide when each step is reported.
 */
package my.beeline.selfservice.analytics

import android.os.Bundle

import my.beeline.hub.analytics.AnalyticsReporter
import my.beeline.hub.analytics.AnalyticsScreen
import my.beeline.hub.analytics.model.Event

/**
 * The reporter goes to AnalyticsScreen, and the methods reach it through the inherited
 * analyticsReporter property.
 */
class IdentificationAnalytics(
    analyticsReporter: AnalyticsReporter
) : AnalyticsScreen(analyticsReporter) {

    fun cancelDataProcessing() {
        // Each call builds a fresh Bundle, so no extras carry over from one event to the next.
        analyticsReporter.reportEvent(Event(eventName = "verify_terms_decline", bundle = Bundle()))
    }

    fun cancelSelfie() {
        analyticsReporter.reportEvent(Event(eventName = "verify_selfie_cancel", bundle = Bundle()))
    }

    fun confirmData() {
        analyticsReporter.reportEvent(Event(eventName = "verify_confirm", bundle = Bundle()))
    }

    fun confirmDataProcessing() {
        analyticsReporter.reportEvent(Event(eventName = "verify_terms_agree", bundle = Bundle()))
    }

    /**
     * Sends verify_proceed. stopVerification sends verify_proceed_cancel for the opposite choice.
     */
    fun continueDocumentVerification() {
        analyticsReporter.reportEvent(Event(eventName = "verify_proceed", bundle = Bundle()))
    }

    fun continueSelfie() {
        analyticsReporter.reportEvent(Event(eventName = "verify_selfie_proceed", bundle = Bundle()))
    }

    /**
     * Sends verify_confirm_rescan. This is separate from scanRetry, which sends
     * verify_click_rescan.
     */
    fun valvoNoTryAgain() {
        analyticsReporter.reportEvent(Event(eventName = "verify_confirm_rescan", bundle = Bundle()))
    }

    /**
     * Sends verify_otp_fail. enteredOtpSuccessfully sends verify_otp_success, and resendOTP sends
     * its own separate event.
     */
    fun enteredOTPFailed() {
        analyticsReporter.reportEvent(Event(eventName = "verify_otp_fail", bundle = Bundle()))
    }

    fun enteredOtpSuccessfully() {
        analyticsReporter.reportEvent(Event(eventName = "verify_otp_success", bundle = Bundle()))
    }

    fun failScanDocument() {
        analyticsReporter.reportEvent(Event(eventName = "verify_scan_fail", bundle = Bundle()))
    }

    fun failedIdentification() {
        analyticsReporter.reportEvent(Event(eventName = "verify_final_fail", bundle = Bundle()))
    }

    fun failedSelfie() {
        analyticsReporter.reportEvent(Event(eventName = "verify_selfie_fail", bundle = Bundle()))
    }

    fun resendOTP() {
        analyticsReporter.reportEvent(Event(eventName = "verify_otp_not_recieved", bundle = Bundle()))
    }

    fun scanRetry() {
        analyticsReporter.reportEvent(Event(eventName = "verify_click_rescan", bundle = Bundle()))
    }

    /**
     * The argument is stored as an Int under "doc_type". For example, selectDocumentType(2) sends
     * verify_select_doctype with doc_type=2.
     */
    fun selectDocumentType(docType: Int) {
        analyticsReporter.reportEvent(Event(eventName = "verify_select_doctype", bundle = Bundle().apply {
            putInt("doc_type", docType)
        }))
    }

    fun stopVerification() {
        analyticsReporter.reportEvent(Event(eventName = "verify_proceed_cancel", bundle = Bundle()))
    }

    /**
     * Sends verify_final_success. failedIdentification sends verify_final_fail for the other
     * outcome.
     */
    fun successIdentification() {
        analyticsReporter.reportEvent(Event(eventName = "verify_final_success", bundle = Bundle()))
    }

    fun successScanDocument() {
        analyticsReporter.reportEvent(Event(eventName = "verify_scan_success", bundle = Bundle()))
    }

    fun successSelfie() {
        analyticsReporter.reportEvent(Event(eventName = "verify_selfie_success", bundle = Bundle()))
    }
}
