/*
 * Reports analytics under the fixed screen name mfs_transfers_sv.
 */
package my.beeline.hub.analytics

class TransferAnalytics(analyticsReporter: AnalyticsReporter):
    AnalyticsScreen(analyticsReporter) {

    private val screenCode: String = "mfs_transfers_sv"

    override val screenName: String = screenCode

}
