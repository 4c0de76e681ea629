/*
 * Reports pay, exit and payment-result events for the custom service fill screen. Event names come
 * from the ids in PaymentServicesMetricEnums instead of string literals.
 */
package my.beeline.hub.analytics

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
class CustomServiceDorteDorAnalytics(
    analyticsReporter: AnalyticsReporter,
) : AnalyticsScreen(analyticsReporter) {
    override val screenName = "mfs_custom_fill_sv"

    fun onPayClick() {
        reportEvent(PaymentServicesMetricEnums.CLICK_PAY.id, Bundle())
    }

    fun onExit() {
        reportEvent(PaymentServicesMetricEnums.SERVICE_EXIT.id, Bundle())
    }

    fun paymentFailure(error: String?, status: Boolean) {
        // Despite the method name, status true sends the success event id and false sends the
        // error id. The error text is attached in both cases and may be null.
        val eventType = if (status) PaymentServicesMetricEnums.PAYMENTS_SUCCESS.id else PaymentServicesMetricEnums.PAYMENTS_ERROR.id
        reportEvent(eventType, mapOf("error" to error))
    }
}
