package my.beeline.hub.analytics

class LoginUnsupportedAnalytics(analyticsEventReporter: AnalyticsReporter) : AnalyticsScreen(analyticsEventReporter) {
    /**
     * Screen name this class supplies to AnalyticsScreen.
     */
    override val screenName = "login_sorry_sv"

    /**
     * The tap on the button that opens the login page in the browser, with that page's url.
     */
    fun onLoginGoToWebsite(url: String) =
        reportEvent(AppMetricsEnums.loginGoToWebsite.id, mapOf("url" to url))
}
