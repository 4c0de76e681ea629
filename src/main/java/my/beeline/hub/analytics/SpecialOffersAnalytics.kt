/*
 * Gives the special-offer screen its fixed screen name and adds no events of its own.
 */
package my.beeline.hub.analytics

class SpecialOffersAnalytics(analyticsReporter: AnalyticsReporter) : AnalyticsScreen(analyticsReporter) {

    override val screenName: String = "special_offer_sv"
}
