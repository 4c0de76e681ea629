/*
 * Fixes the screen-view name for the subaccount naming screen, which the inherited
 * reportCurrentScreen sends.
 */
package my.beeline.hub.analytics

class AccountRenameAnalytics(analyticsReporter: AnalyticsReporter) : AnalyticsScreen(analyticsReporter) {

    private val accountRenameScreenName = "naming_subaccount_sv"

    override val screenName: String
        get() = accountRenameScreenName
}
