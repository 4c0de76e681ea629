/*
 * Names the card management screen "manage_cards_sv", with no events.
 */
package my.beeline.hub.analytics

class ManageCardsAnalytics(analyticsReporter: AnalyticsReporter) : AnalyticsScreen(analyticsReporter) {
    override val screenName = "manage_cards_sv"
}
