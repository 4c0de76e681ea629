/*
 * Reports the confirm and OTP screens of a service payment, plus exit, code resend, code entry and
 * success events. All event ids come from PaymentServicesMetricEnums.
 */
package my.beeline.hub.analytics

import android.os.Bundle

class ServiceConfirmDorteDorAnalytics(analyticsReporter: AnalyticsReporter) : AnalyticsScreen(analyticsReporter) {

    /**
     * These two screen names are reported by explicit calls rather than through screenName, which
     * this class does not override, so the caller decides which screen to report and when.
     */
    private val confirmScreen = "mfs_confirm_sv"
    private val otpScreen = "mfs_otp_sv"

    fun reportConfirmScreen() = analyticsReporter.reportScreen(confirmScreen)

    fun reportOtpScreen() = analyticsReporter.reportScreen(otpScreen)

    fun onExit() = reportEvent(PaymentServicesMetricEnums.CONFIRMATION_EXIT.id, Bundle())

    fun onResendOtp(name: String) = reportEvent(PaymentServicesMetricEnums.CONFIRMATION_RESEND_CODE.id, Bundle().apply { putString("service", name) })

    fun onOtpEntered(name: String) = reportEvent(PaymentServicesMetricEnums.CONFIRMATION_ENTER_CODE.id, Bundle().apply { putString("service", name) })

    /**
     * A payment confirmed on the custom-service screen; the payment id goes under the "service" key.
     */
    fun successScreen(id: String) = reportEvent(PaymentServicesMetricEnums.PAYMENTS_SUCCESS.id, Bundle().apply { putString("service", id) })
}
