/*
 * Gives the QR screen its fixed screen name and adds no events.
 */
package my.beeline.hub.analytics

class MyQRAnalytics(analyticsReporter: AnalyticsReporter) :
    AnalyticsScreen(analyticsReporter) {
    override val screenName: String = "mfs_myqr_sv"
}
