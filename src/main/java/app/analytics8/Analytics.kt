package app.analytics8

import app.screens3.ScreenNavigator

/** The partner payment sheet's analytics: its events go to the app's analytics backend. */
class Analytics(private val backend: ScreenNavigator) {

    fun report(event: Event) = backend.logEvent(event)

    fun logPartnerPaymentsPayClicked(partnerCode: String, partnerOrderId: String, method: String, useBonus: Boolean) =
        report(Event("partner_payments_pay_clicked", mapOf(
            "partner_code" to partnerCode, "partner_order_id" to partnerOrderId,
            "payment_method" to method, "use_bonus" to useBonus
        )))
}
