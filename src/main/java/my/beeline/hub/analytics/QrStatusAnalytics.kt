/*
 * Only supplies the "mfs_receipt_qr_sv" screen name to AnalyticsScreen and defines no events.
 */
package my.beeline.hub.analytics

class QrStatusAnalytics(analyticsReporter: AnalyticsReporter) : AnalyticsScreen(analyticsReporter) {

    override val screenName = SCREEN_NAME

    private companion object {
        const val SCREEN_NAME = "mfs_receipt_qr_sv"
    }
}
