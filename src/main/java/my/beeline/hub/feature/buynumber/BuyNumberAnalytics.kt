/*
 * Reports analytics events for the number-purchase flow through the injected AnalyticsReporter.
 */
package my.beeline.hub.feature.buynumber

import my.beeline.hub.analytics.AnalyticsReporter
import my.beeline.hub.analytics.model.Event

class BuyNumberAnalytics(private val reporter: AnalyticsReporter) {
    /**
     * Builds one Event whose parameters always include process "buyNumber" and deliveryType
     * "delivery", plus the given status. When no failureReason is passed, the map still holds the
     * "failureReason" key, with a null value.
     */
    fun sendLoginProcessAnalytics(
        eventName: String,
        status: String,
        failureReason: String? = null,
    ) = reporter.reportEvent(
        Event(
            eventName, mapOf(
                "process" to "buyNumber",
                "deliveryType" to "delivery",
                "status" to status,
                "failureReason" to failureReason
            )
        )
    )

    /**
     * Event name strings for the eventName argument.
     */
    companion object {
        const val NUMBER_SELECTED = "numberSelected"
        const val NUMBER_DISPLAY_FAILED = "numberDisplayFailed"
        const val DELIVERY_DATA_INPUT = "deliveryDataInput"
        const val TO_PROFILE_CLICKED = "toProfileClicked"
        const val TO_UPDATE_CLICKED = "toUpdateClicked"
    }
}
