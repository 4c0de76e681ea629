/*
 * Sends exit and pay-tap events, each with an empty bundle, under ids from
 * PaymentServicesMetricEnums, and declares the "mfs_fill_sv" screen name.
 */
package my.beeline.hub.analytics

import android.os.Bundle

/**
 * Экран оплаты для сервисов напрямую из приложения
 */
class ServiceDorteDorAnalytics(analyticsReporter: AnalyticsReporter) : AnalyticsScreen(analyticsReporter) {

    fun onExit() = reportEvent(PaymentServicesMetricEnums.SERVICE_EXIT.id, Bundle())

    fun onPayClick() = reportEvent(PaymentServicesMetricEnums.CLICK_PAY.id, Bundle())

    override val screenName: String = SCREEN_NAME

    private companion object {
        const val SCREEN_NAME = "mfs_fill_sv"
    }
}
