package my.beeline.hub.analytics

import android.os.Bundle

/**
 * Categories are keyed "category" and top services "service". Banner events use their own dynamic
 * names.
 */
class DorteDorMainAnalytics(
    analyticsReporter: AnalyticsReporter
) : AnalyticsScreen(analyticsReporter) {

    private val mainScreenName = "mfs_payments_main_sv"
    override val screenName: String
        get() = mainScreenName

    /**
     * Клик по категории
     */
    fun onCategorySelect(name: String) {
        reportEvent(
            PaymentServicesMetricEnums.SELECT_CATEGORY.id,
            Bundle().apply { putString("category", name) }
        )
    }

    /**
     * Ошибка на загрузку списка всех категорий
     */
    fun onCategoryError() {
        reportEvent(PaymentServicesMetricEnums.CATEGORY_ERROR.id, Bundle())
    }

    /**
     * Клик по разделу "все"
     */
    fun onAllCategoriesClick() {
        reportEvent(PaymentServicesMetricEnums.CATEGORIES_FULL_LIST.id, Bundle())
    }

    /**
     * Клик по названию сервиса
     */
    fun onTopClick(name: String) {
        reportEvent(
            PaymentServicesMetricEnums.TOP_CLICK.id,
            Bundle().apply { putString("service", name) }
        )
    }

    /**
     * Ошибка на загрузку списка всех ТОП сервисов
     */
    fun onTopError() {
        reportEvent(PaymentServicesMetricEnums.TOP_ERROR.id, Bundle())
    }

    /**
     * Нажатие на баннер
     */
    fun onBannerClick(event: String, bannerId: String) {
        // The event name comes from the banner. An empty name means the banner has no analytics,
        // so nothing is sent rather than an event with a blank name.
        if (event.isNotEmpty()) {
            // Unlike the other events here, this one is sent as a Map, and bannerId is included
            // even when it is empty.
            reportEvent(event, mapOf("bannerId" to bannerId))
        }
    }
}
