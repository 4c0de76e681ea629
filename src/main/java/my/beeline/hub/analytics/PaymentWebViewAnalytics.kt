/*
 * Gives the card payment web view its fixed screen name and adds no events.
 */
package my.beeline.hub.analytics

class PaymentWebViewAnalytics(analyticsReporter: AnalyticsReporter) :
    AnalyticsScreen(analyticsReporter) {

    override val screenName: String = "cnp_payment_wv_sv"

}
