/*
 * Reports the outcome of a top-up payment. It chooses a success or error event by where the
 * payment started and sends the account, sub-account and amount in a map.
 */
package my.beeline.hub.analytics

import my.beeline.hub.coredata.accountprefs.AccountHolder
import my.beeline.hub.utils.PaymentFromType

class PaymentStatusAnalytics(
    private val accountHolder: AccountHolder,
    analyticsReporter: AnalyticsReporter
) : AnalyticsScreen(analyticsReporter) {
    /**
     * Both values are captured at construction, so events keep the account that was active when
     * this object was created.
     */
    private val account = accountHolder.account
    private val subAccount = accountHolder.subAccount
    override val screenName: String = "topup_result_sv"

    /**
     * With DASHBOARD and amount 150.0, this sends fix_payment_plus_button_card_paid_success with
     * pay_sum 150.0 as a Double, not as a string.
     */
    fun paymentSuccess(amount: Double, paymentFromType: PaymentFromType) {
        reportEvent(
            when(paymentFromType) {
                PaymentFromType.NOTIFICATION -> "fix_payment_red_notiff_paid_success"
                PaymentFromType.DASHBOARD -> "fix_payment_plus_button_card_paid_success"
                PaymentFromType.PRICE_PLAN -> "fix_payment_mytariff_paid_success"
            },
            mapOf(
                "account" to account,
                "subaccount" to subAccount,
                "pay_sum" to amount
            ))
    }

    fun paymentError(amount: Double, paymentFromType: PaymentFromType) {
        reportEvent(
            when(paymentFromType) {
                PaymentFromType.NOTIFICATION -> "fix_payment_red_notiff_paid_error"
                PaymentFromType.DASHBOARD -> "fix_payment_plus_button_card_paid_error"
                PaymentFromType.PRICE_PLAN -> "fix_payment_mytariff_paid_error"
            },
            mapOf(
                "account" to account,
                "subaccount" to subAccount,
                "pay_sum" to amount
            ))
    }

}
