package my.beeline.hub.analytics

/**
 * Reports the screen name and the amount screen's continue tap.
 */
class SetAutoPaymentAnalytics(analyticsReporter: AnalyticsReporter) : AnalyticsScreen(analyticsReporter) {

    override val screenName = SCREEN_NAME

    fun sendInfoSetAmountScreenTapContinue(paymentMethod: String) =
        reportEvent("set_amount_screen_tap_continue", mapOf("payment_method" to paymentMethod))

    private companion object {
        const val SCREEN_NAME = "autopayment_settings_sv"
    }
}
