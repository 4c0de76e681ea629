/*
 * Reports the reconnect and change choices from the tariff order dialog as events with empty
 * Bundles.
 */
package my.beeline.hub.analytics

import androidx.core.os.bundleOf

class OrderDialogAnalytics(analyticsReporter: AnalyticsReporter) :
    AnalyticsScreen(analyticsReporter) {
    fun myTariffReconnect() = reportEvent("mytarif_click_reconnect", bundleOf())
    fun myTariffChange() = reportEvent("mytarif_click_change", bundleOf())

    companion object
}
