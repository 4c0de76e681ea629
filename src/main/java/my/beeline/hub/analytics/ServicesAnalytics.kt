/*
 * Only supplies the "services_sv" screen name to AnalyticsScreen and defines no events.
 */
package my.beeline.hub.analytics

class ServicesAnalytics(analyticsReporter: AnalyticsReporter) : AnalyticsScreen(analyticsReporter) {

    override val screenName: String = SCREEN_NAME

    private companion object {
        const val SCREEN_NAME = "services_sv"
    }
}
