/*
 * Fixes the screen-view name for the account confirmation screen, which the inherited
 * reportCurrentScreen sends.
 */
package my.beeline.hub.analytics

class AccountConfirmAnalytics(analyticsReporter: AnalyticsReporter) : AnalyticsScreen(analyticsReporter) {

    private val accountConfirmScreenName = "add_ctn_request_sent_sv"

    override val screenName: String
        get() = accountConfirmScreenName
}
