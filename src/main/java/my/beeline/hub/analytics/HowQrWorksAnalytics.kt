/*
 * Names the QR help screen "mfs_help_qr_sv", with no events of its own.
 */
package my.beeline.hub.analytics

class HowQrWorksAnalytics(analyticsReporter: AnalyticsReporter) : AnalyticsScreen(analyticsReporter) {
    override val screenName = "mfs_help_qr_sv"
}
