package my.beeline.hub.analytics

/**
 * Reports only the screen name; it has no events of its own.
 */
class SetAutoPaymentAnalytics(analyticsReporter: AnalyticsReporter) : AnalyticsScreen(analyticsReporter) {

    override val screenName = SCREEN_NAME

    private companion object {
        const val SCREEN_NAME = "autopayment_settings_sv"
    }
}
