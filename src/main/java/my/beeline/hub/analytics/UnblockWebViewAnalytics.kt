/*
 * Reports analytics under the fixed screen name unblock_device_wv_sv.
 */
package my.beeline.hub.analytics

class UnblockWebViewAnalytics(analyticsReporter: AnalyticsReporter) :
    AnalyticsScreen(analyticsReporter) {

    private val screenCode: String = "unblock_device_wv_sv"
    override val screenName: String = screenCode

}
