/*
 * Names the FAQ screen "faq_sv" for analytics, with no events.
 */
package my.beeline.hub.analytics

class FaqAnalytics(analyticsReporter: AnalyticsReporter) : AnalyticsScreen(analyticsReporter) {
    override val screenName = "faq_sv"
}
