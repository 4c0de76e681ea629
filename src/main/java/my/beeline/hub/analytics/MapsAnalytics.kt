/*
 * Names the offices screen "offices_sv" for analytics, with no events.
 */
package my.beeline.hub.analytics

class MapsAnalytics(analyticsReporter: AnalyticsReporter) : AnalyticsScreen(analyticsReporter) {
    override val screenName = "offices_sv"
}
