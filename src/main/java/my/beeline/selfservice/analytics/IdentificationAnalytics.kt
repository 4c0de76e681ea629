package my.beeline.selfservice.analytics

import android.os.Bundle

import my.beeline.hub.analytics.AnalyticsReporter
import my.beeline.hub.analytics.AnalyticsScreen
import my.beeline.hub.analytics.model.Event

/**
 * Reports identification flow events; every event except document type selection is sent with an
 * empty Bundle.
 */
class IdentificationAnalytics(
    analyticsReporter: AnalyticsReporter
) : AnalyticsScreen(analyticsReporter) {

    fun cancelDataProcessing() {
        analyticsReporter.reportEvent(Event(name = "verify_terms_decline", params = Bundle()))
    }

    fun cancelSelfie() {
        analyticsReporter.reportEvent(Event(name = "verify_selfie_cancel", params = Bundle()))
    }

    fun confirmData() {
        analyticsReporter.reportEvent(Event(name = "verify_confirm", params = Bundle()))
    }

    fun confirmDataProcessing() {
        analyticsReporter.reportEvent(Event(name = "verify_terms_agree", params = Bundle()))
    }

    fun continueDocumentVerification() {
        analyticsReporter.reportEvent(Event(name = "verify_proceed", params = Bundle()))
    }

    fun continueSelfie() {
        analyticsReporter.reportEvent(Event(name = "verify_selfie_proceed", params = Bundle()))
    }

    /**
     * Distinct from scanRetry: this reports the rescan chosen from the confirm step, while
     * scanRetry reports the rescan click.
     */
    fun valvoNoTryAgain() {
        analyticsReporter.reportEvent(Event(name = "verify_confirm_rescan", params = Bundle()))
    }

    fun enteredOTPFailed() {
        analyticsReporter.reportEvent(Event(name = "verify_otp_fail", params = Bundle()))
    }

    fun enteredOtpSuccessfully() {
        analyticsReporter.reportEvent(Event(name = "verify_otp_success", params = Bundle()))
    }

    fun failScanDocument() {
        analyticsReporter.reportEvent(Event(name = "verify_scan_fail", params = Bundle()))
    }

    fun failedIdentification() {
        analyticsReporter.reportEvent(Event(name = "verify_final_fail", params = Bundle()))
    }

    fun failedSelfie() {
        analyticsReporter.reportEvent(Event(name = "verify_selfie_fail", params = Bundle()))
    }

    /**
     * The event name says the OTP was not received, so dashboards filter on that name rather than
     * on "resend".
     */
    fun resendOTP() {
        analyticsReporter.reportEvent(Event(name = "verify_otp_not_recieved", params = Bundle()))
    }

    fun scanRetry() {
        analyticsReporter.reportEvent(Event(name = "verify_click_rescan", params = Bundle()))
    }

    /**
     * The only event here with a parameter: the chosen document type goes under "doc_type" as an
     * Int.
     */
    fun selectDocumentType(docType: Int) {
        analyticsReporter.reportEvent(Event(name = "verify_select_doctype", params = Bundle().apply {
            putInt("doc_type", docType)
        }))
    }

    /**
     * Sends "verify_proceed_cancel", which pairs with continueDocumentVerification's
     * "verify_proceed".
     */
    fun stopVerification() {
        analyticsReporter.reportEvent(Event(name = "verify_proceed_cancel", params = Bundle()))
    }

    fun successIdentification() {
        analyticsReporter.reportEvent(Event(name = "verify_final_success", params = Bundle()))
    }

    fun successScanDocument() {
        analyticsReporter.reportEvent(Event(name = "verify_scan_success", params = Bundle()))
    }

    fun successSelfie() {
        analyticsReporter.reportEvent(Event(name = "verify_selfie_success", params = Bundle()))
    }
}
