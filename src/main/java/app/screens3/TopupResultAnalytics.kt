/*
 * Sends top-up payment result events through AnalyticsTracker.track. The event name is chosen from
 * the payment source and the outcome. Each event carries the main account, the sub-account and the
 * paid sum.
 */
package app.screens3

import tracking.AnalyticsTracker
import app.account.AccountInfo2
import my.beeline.hub.utils.PaymentFromType

class TopupResultAnalytics(private val accountInfo: AccountInfo2, screenNavigator: ScreenNavigator) : AnalyticsTracker(screenNavigator) {

    /**
     * Overrides the screen name the tracker reports with this fixed value.
     */
    override fun screenName() = "topup_result_sv"
    /**
     * Both account fields are read once, when the object is built. Each event sends those values,
     * not the current ones on accountInfo.
     */
    private val account = accountInfo.mainAccount
    private val subAccount = accountInfo.subAccount

    fun trackTopupPaymentError(sum: Double, paymentFromType: PaymentFromType) {
        // This when has no else branch, so it must cover every PaymentFromType. Adding a new
        // source stops the build until both methods map it to an event name.
        val event = when (paymentFromType) {
            PaymentFromType.NOTIFICATION -> "fix_payment_red_notiff_paid_error"
            PaymentFromType.DASHBOARD -> "fix_payment_plus_button_card_paid_error"
            PaymentFromType.PRICE_PLAN -> "fix_payment_mytariff_paid_error"
        }

        track(
            event, mapOf(
                "account" to account,
                "subaccount" to subAccount,
                "pay_sum" to sum
            )
        )
    }

    /**
     * The success counterpart of [trackTopupPaymentError]: one event per payment source, with the
     * same account fields and the paid sum.
     */
    fun trackTopUpPaymentCompleted(amount: Double, paymentFromType: PaymentFromType) {
        val event = when (paymentFromType) {
            PaymentFromType.NOTIFICATION -> "fix_payment_red_notiff_paid"
            PaymentFromType.DASHBOARD -> "fix_payment_plus_button_card_paid"
            PaymentFromType.PRICE_PLAN -> "fix_payment_mytariff_paid"
        }
        track(
            event, mapOf(
                "account" to account,
                "subaccount" to subAccount,
                "pay_sum" to amount
            )
        )
    }

}
