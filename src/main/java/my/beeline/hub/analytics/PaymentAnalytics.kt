/*
 * Reports that the top-up screen was opened, picking the event name from where the payment
 * started. It attaches the account and sub-account, which are read once at construction.
 */
package my.beeline.hub.analytics

import my.beeline.hub.coredata.accountprefs.AccountHolder
import my.beeline.hub.utils.PaymentFromType

class PaymentAnalytics(
    accountHolder: AccountHolder,
    analyticsReporter: AnalyticsReporter,
) : AnalyticsScreen(analyticsReporter) {
    internal val account = accountHolder.account
    internal val subAccount = accountHolder.subAccount
    override val screenName: String = "topup_sv"

    fun paymentScreenOpened(paymentFromType: PaymentFromType) {
        // The when has no else branch, so every PaymentFromType value needs a name here.
        // DASHBOARD, for example, yields fix_payment_plus_button_card_opened.
        reportEvent(
            when(paymentFromType) {
                PaymentFromType.NOTIFICATION -> "fix_payment_red_notiff_opened"
                PaymentFromType.DASHBOARD -> "fix_payment_plus_button_card_opened"
                PaymentFromType.PRICE_PLAN -> "fix_payment_mytariff_opened"
            },
            mapOf(
                "account" to account,
                "subaccount" to subAccount
            )
        )
    }
}
