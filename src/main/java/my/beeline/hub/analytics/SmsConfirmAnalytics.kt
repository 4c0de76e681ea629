/*
 * Reports the outcomes of the OTP login screen and keys most events by the phone or account under
 * "account". Login and OTP success and failure have separate event names, and response error codes
 * are folded into the event name itself.
 */
package my.beeline.hub.analytics

import android.os.Bundle

class SmsConfirmAnalytics(
    analyticsEventReporter: AnalyticsReporter
) : AnalyticsScreen(analyticsEventReporter) {

    override val screenName = "login_otp_sv"
    fun loginSuccess(phone: String) {
        reportEvent("login_success", Bundle().apply { putString("account", phone) })
    }

    fun loginChangeNumber() {
        reportEvent("login_change_number", Bundle())
    }

    fun loginOtpNotReceived() {
        reportEvent("login_otp_not_recieved", Bundle())
    }

    /**
     * text may be null; it is still put under "text", so the key is present with a null value.
     */
    fun loginOtpFail(phone: String, text: String?) {
        val bundle = Bundle().apply { putString("account", phone) }
        bundle.putString("text", text)
        reportEvent("login_otp_fail", bundle)
    }

    fun loginFail(phone: String, text: String?) {
        val bundle = Bundle().apply { putString("account", phone) }
        bundle.putString("text", text)
        reportEvent("login_fail", bundle)
    }

    fun loginOtpSuccess(phone: String) {
        reportEvent("login_otp_success", Bundle().apply { putString("account", phone) })
    }

    /**
     * The code becomes part of the name, so "401" gives response_error_code_401. otpResponseError
     * below builds exactly the same name and bundle, so the two calls cannot be told apart in
     * reported data.
     */
    fun loginResponseError(code: String, account: String) {
        val bundle = Bundle()
        bundle.putString("account", account)
        reportEvent("response_error_code_$code", bundle)
    }

    fun otpResponseError(code: String, account: String) {
        val bundle = Bundle()
        bundle.putString("account", account)
        reportEvent("response_error_code_$code", bundle)
    }

    fun otpNoInternetConnection(account: String) {
        reportEvent(
            "auth_no_internet_connection",
            Bundle().apply { putString("account", account) }
        )
    }

    fun otpFirstAppSession(account: String) {
        reportEvent(
            "auth_first_app_session",
            Bundle().apply { putString("account", account) }
        )
    }
}
