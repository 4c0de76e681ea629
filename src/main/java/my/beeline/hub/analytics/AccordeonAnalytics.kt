/*
 * Reports a screen view chosen by accordion type. screenName stays null, so the inherited
 * no-argument reportCurrentScreen sends nothing and callers must use the typed overload.
 */
package my.beeline.hub.analytics

import my.beeline.hub.data.AccordeonType

class AccordeonAnalytics(
    analyticsReporter: AnalyticsReporter
) : AnalyticsScreen(analyticsReporter) {
    private val exchangeScreenName = "exchange_more_sv"
    private val fttbServiceScreenName = "fttb_service_info_sv"

    fun reportCurrentScreen(accordeonType: AccordeonType?) {
        // A null type, or any type other than EXCHANGE and FTTB_SERVICE, reports nothing.
        when (accordeonType) {
            AccordeonType.EXCHANGE -> analyticsReporter.reportScreen(exchangeScreenName)
            AccordeonType.FTTB_SERVICE -> analyticsReporter.reportScreen(fttbServiceScreenName)
            else -> Unit
        }
    }
}
