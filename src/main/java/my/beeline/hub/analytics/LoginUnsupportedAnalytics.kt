package my.beeline.hub.analytics

class LoginUnsupportedAnalytics(analyticsEventReporter: AnalyticsReporter) : AnalyticsScreen(analyticsEventReporter) {
    /**
     * Screen name this class supplies to AnalyticsScreen.
     */
    override val screenName = "login_sorry_sv"
}
