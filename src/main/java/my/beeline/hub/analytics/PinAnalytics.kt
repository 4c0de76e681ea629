/*
 * Reports screen views and events of the PIN login flow. Screen names go straight to
 * analyticsReporter.reportScreen, while clicks, biometric results and errors go through the
 * inherited reportEvent with an optional string map payload.
 */
package my.beeline.hub.analytics

import my.beeline.hub.ui.auth.pin.domain.PinType

/**
 * Аналитика PIN
 */
class PinAnalytics(
    analyticsEventReporter: AnalyticsReporter
): AnalyticsScreen(analyticsEventReporter) {

    private val loginCodeScreen = "login_code_sv"
    private val loginAuthScreen = "login_auth_sv"
    private val forgotPassScreen = "fttb_forgot_pass_sv"
    private val pinAttemptsExceededScreen = "pin_attemps_exceed_sv"

    /**
     * Picks the screen name from the PIN mode; any PinType other than CHECK, OLD or CREATE reports
     * nothing.
     */
    fun reportCurrentScreen(pinType: PinType) {
        when(pinType) {
            PinType.CHECK -> analyticsReporter.reportScreen(loginAuthScreen)
            PinType.OLD -> analyticsReporter.reportScreen(forgotPassScreen)
            PinType.CREATE -> analyticsReporter.reportScreen(loginCodeScreen)
            else -> Unit
        }
    }

    fun onForgetPinClick() {
        reportEvent("login_forgot_code")
    }

    fun noNumberOfAttemptsLeft() {
        analyticsReporter.reportScreen(pinAttemptsExceededScreen)
    }

    fun onBiometryCancel() {
        reportEvent(
            name = "login_biometrics",
            payload = mapOf("command" to "cancel")
        )
    }

    fun loginSuccess() {
        reportEvent("login_code_success")
    }

    fun onBiometrySuccess() {
        reportEvent(
            name = "login_biometrics",
            payload = mapOf("command" to "ok")
        )
    }

    /**
     * The error code becomes part of the event name, so code "401" yields
     * "response_error_code_401". The account goes in the payload.
     */
    fun refreshError(code: String, account: String) {
        reportEvent(
            name = "response_error_code_${code}",
            payload = mapOf("account" to account)
        )
    }
}
