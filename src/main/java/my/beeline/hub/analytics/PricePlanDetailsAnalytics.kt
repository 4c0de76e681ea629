/*
 * Declares the "product_sv" screen name and sends a "ppInfo" event carrying the offer id.
 */
package my.beeline.hub.analytics

import androidx.core.os.bundleOf

class PricePlanDetailsAnalytics(analyticsReporter: AnalyticsReporter) : AnalyticsScreen(analyticsReporter) {

    /**
     * A null offerId is still put into the bundle under "offer_id" as a null value.
     */
    fun sendPricePlanInfo(offerId: String?) {
        reportEvent(
            eventName = REPORT_TYPE_EVENT,
            bundle = bundleOf(KEY_OFFER_ID to offerId)
        )
    }

    override val screenName = SCREEN_NAME

    private companion object {
        const val SCREEN_NAME = "product_sv"
        const val REPORT_TYPE_EVENT = "ppInfo"
        const val KEY_OFFER_ID = "offer_id"
    }
}
