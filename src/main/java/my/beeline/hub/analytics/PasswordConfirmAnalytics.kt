/*
 * Names the password-confirmation login screen and reports taps on the forgotten-password action
 * with an empty Bundle.
 */
package my.beeline.hub.analytics

import android.os.Bundle

class PasswordConfirmAnalytics(analyticsEventReporter: AnalyticsReporter) :
    AnalyticsScreen(analyticsEventReporter) {

    override val screenName: String = "login_password_sv"

    fun loginForgotPassword() = reportEvent("login_forgot_password", Bundle())
}
