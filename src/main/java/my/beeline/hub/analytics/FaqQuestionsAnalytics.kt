/*
 * Names the FAQ questions screen "faq_questions_sv", with no events of its own.
 */
package my.beeline.hub.analytics

class FaqQuestionsAnalytics(analyticsReporter: AnalyticsReporter) : AnalyticsScreen(analyticsReporter) {
    override val screenName = "faq_questions_sv"
}
