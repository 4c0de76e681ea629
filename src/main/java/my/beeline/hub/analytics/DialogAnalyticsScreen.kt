/*
 * Reports order creation and execution events from dialogs, passing the caller's Bundle unchanged
 * to each event. Some events are added depending on values read from that Bundle.
 */
package my.beeline.hub.analytics

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import my.beeline.hub.data.preferences.Preferences

@StabilityInferred(parameters = 0)
class DialogAnalyticsScreen(
    val preferences: Preferences,
    analyticsReporter: AnalyticsReporter,
) : AnalyticsScreen(analyticsReporter) {
    fun orderCreate(action: String, bundle: Bundle) {
        reportEvent("order_create_$action", bundle)
        // Without a "blsId" string only the first event is sent. With action "buy" and blsId "42"
        // the second event is "order_create_buy_42", sent without the bundle.
        val blsId = bundle.getString("blsId") ?: return
        reportEvent("order_create_${action}_${blsId}")
    }

    /**
     * Always sends three events. A true "priceplan" flag adds two more, and a "blsChannelId" of
     * exactly "31" adds two further ones, for up to seven events per call.
     */
    fun orderExecute(action: String, bundle: Bundle) {
        reportEvent("order_execute_$action", bundle)

        reportEvent("order_execute_v2", bundle)
        reportEvent("order_execute_v2_VariantB", bundle)

        // A missing "priceplan" key counts as false, so none of the price plan or special offer
        // events are sent.
        val priceplanFlag = bundle.getBoolean("priceplan", false)
        if (priceplanFlag) {
            reportEvent("order_execute_v2_priceplan", bundle)
            reportEvent("order_execute_v2_priceplan_VariantB", bundle)

            val blsChannelId = bundle.getString("blsChannelId")
            if (blsChannelId == "31") {
                reportEvent("order_execute_v2_special_offer", bundle)
                reportEvent("order_execute_v2_special_offer_VariantB", bundle)
            }
        }
    }
}
