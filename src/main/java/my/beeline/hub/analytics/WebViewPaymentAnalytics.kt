/*
 * Reports analytics under the fixed screen name mfs_webview_sv.
 */
package my.beeline.hub.analytics

class WebViewPaymentAnalytics(analyticsReporter: AnalyticsReporter) :
    AnalyticsScreen(analyticsReporter) {

    private val screenCode: String = "mfs_webview_sv"
    override val screenName: String = screenCode

}
