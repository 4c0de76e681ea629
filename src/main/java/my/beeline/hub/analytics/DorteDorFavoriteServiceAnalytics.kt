/*
 * Reports actions on saved favourite payments: pay, pay success, delete and rename. Each sends the
 * matching PaymentServicesMetricEnums id with the service name under "service". screenName is not
 * overridden, so reportCurrentScreen sends no screen view for this helper.
 */
package my.beeline.hub.analytics

import android.os.Bundle

class DorteDorFavoriteServiceAnalytics(
    analyticsReporter: AnalyticsReporter
) : AnalyticsScreen(analyticsReporter) {

    fun onPayFavorite(name: String) {
        reportEvent(
            PaymentServicesMetricEnums.MY_PAYMENTS_PAY.id,
            Bundle().apply { putString("service", name) }
        )
    }

    fun onPaySuccessFavorite(name: String) {
        reportEvent(
            PaymentServicesMetricEnums.MY_PAYMENTS_PAY_SUCCESS.id,
            Bundle().apply { putString("service", name) }
        )
    }

    fun onDeleteFavorite(name: String) {
        reportEvent(
            PaymentServicesMetricEnums.MY_PAYMENTS_DELETE.id,
            Bundle().apply { putString("service", name) }
        )
    }

    fun onRenameFavorite(name: String) {
        reportEvent(
            PaymentServicesMetricEnums.MY_PAYMENTS_RENAME.id,
            Bundle().apply { putString("service", name) }
        )
    }
}
