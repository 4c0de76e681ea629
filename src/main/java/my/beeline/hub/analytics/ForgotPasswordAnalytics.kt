/*
 * Names the forgot-password login screen "login_forgot_password_sv", with no events.
 */
package my.beeline.hub.analytics

class ForgotPasswordAnalytics(analyticsEventReporter: AnalyticsReporter) : AnalyticsScreen(analyticsEventReporter) {
    override val screenName = "login_forgot_password_sv"
}
