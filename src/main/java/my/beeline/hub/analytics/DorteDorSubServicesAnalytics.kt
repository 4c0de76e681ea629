/*
 * Reports the service container screen view and sub-service picks. A pick sends the same
 * SELECT_SERVICE id and "service" key as DorteDorServicesAnalytics, so the event alone does not
 * tell the two apart.
 */
package my.beeline.hub.analytics

import android.os.Bundle

class DorteDorSubServicesAnalytics(
    analyticsReporter: AnalyticsReporter
) : AnalyticsScreen(analyticsReporter) {

    private val subServicesScreenName = "mfs_service_container_sv"
    override val screenName: String
        get() = subServicesScreenName

    fun onSubServiceSelected(name: String) {
        reportEvent(
            PaymentServicesMetricEnums.SELECT_SERVICE.id,
            Bundle().apply { putString("service", name) }
        )
    }
}
