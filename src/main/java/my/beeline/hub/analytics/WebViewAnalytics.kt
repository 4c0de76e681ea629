package my.beeline.hub.analytics

import my.beeline.hub.data.WebViewType

class WebViewAnalytics(analyticsReporter: AnalyticsReporter):
        AnalyticsScreen(analyticsReporter) {

    private val defaultScreenCode: String = "web_view_sv"

    private val termsScreenCode: String = "terms_sv"

    private val licenceScreenCode: String = "first_sign_in_sv"

    /**
     * Sends the screen through the reporter directly instead of using a fixed screenName, because
     * one class serves several web view types. Types without a code of their own report the
     * default web view screen.
     */
    fun reportCurrentScreen(webViewType: WebViewType){
        when (webViewType) {
            WebViewType.TERMS_WV -> this.analyticsReporter.reportScreen(termsScreenCode)
            WebViewType.LICENCE_WV -> this.analyticsReporter.reportScreen(licenceScreenCode)
            WebViewType.OTHER -> this.analyticsReporter.reportScreen(defaultScreenCode)
            else -> this.analyticsReporter.reportScreen(defaultScreenCode)
        }
    }

}
