/*
 * Reports the payment category screen view and its actions: picking a service, opening the city
 * chooser, picking a city and going back. Selections carry the chosen name in a Bundle, under
 * "service" for services and under "city" for cities.
 */
package my.beeline.hub.analytics

import android.os.Bundle

class DorteDorServicesAnalytics(
    analyticsReporter: AnalyticsReporter
) : AnalyticsScreen(analyticsReporter) {

    private val servicesScreenName = "mfs_payments_category_sv"
    override val screenName: String
        get() = servicesScreenName

    /**
     * Нажатие на услугу
     */
    fun onServiceSelect(name: String) {
        reportEvent(
            PaymentServicesMetricEnums.SELECT_SERVICE.id,
            Bundle().apply { putString("service", name) }
        )
    }

    /**
     * Открыть попап "Выберите город"
     */
    fun onCitiesClick() {
        reportEvent(PaymentServicesMetricEnums.CLICK_CITIES.id, Bundle())
    }

    /**
     * Выбор города
     */
    fun onCitySelect(name: String) {
        reportEvent(
            PaymentServicesMetricEnums.SELECT_CITY.id,
            Bundle().apply { putString("city", name) }
        )
    }

    /**
     * Нажатие кнопки "Назад"
     */
    fun onExit() {
        // Sends CATEGORY_EXIT, whereas DorteDorHistoryDetailsAnalytics.onExit sends DETAILS_EXIT.
        reportEvent(PaymentServicesMetricEnums.CATEGORY_EXIT.id, Bundle())
    }
}
