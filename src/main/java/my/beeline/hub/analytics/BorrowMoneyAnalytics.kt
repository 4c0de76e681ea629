/*
 * Turns clicks in the borrow-money and top-up flow into named analytics events sent through the
 * inherited reportEvent. The first four methods send a bare event name. The three "fix" methods
 * also attach the account and sub-account, which are read from AccountHolder when the object is
 * built.
 */
package my.beeline.hub.analytics

import androidx.compose.runtime.internal.StabilityInferred
import my.beeline.hub.coredata.accountprefs.AccountHolder

@StabilityInferred(parameters = 1)
class BorrowMoneyAnalytics(
    accountHolder: AccountHolder,
    eventAnalytics: AnalyticsReporter,
) : AnalyticsScreen(eventAnalytics) {
    /**
     * Read once at construction, not at each event, so every event from this instance carries
     * these same values.
     */
    private val account = accountHolder.account
    private val subAccount = accountHolder.subAccount

    fun bankCardRechargeClick() {
        reportEvent("CardPaymentClicked")
    }

    fun borrowMoneyClick() {
        reportEvent("BorrowClicked")
    }

    fun borrowMoneyRechargeClick() {
        reportEvent("BorrowedMoneyClicked")
    }

    fun topUpClick() {
        reportEvent("TopUpClicked")
    }

    fun fixTopUpClick() {
        reportEvent(
            "fix_payment_plus_button_clicked",
            mapOf(
                "account" to account,
                "subAccount" to subAccount,
            ),
        )
    }

    fun fixHalykCardClick() {
        reportEvent(
            "fix_payment_halyk_click",
            mapOf(
                "account" to account,
                "subAccount" to subAccount,
            ),
        )
    }

    /**
     * The sub-account key here is spelled "subaccount", unlike the "subAccount" key used by the
     * two methods above.
     */
    fun fixBorrowMoneyRechargeClick() {
        reportEvent(
            "fix_payment_plus_button_credit_clicked",
            mapOf(
                "account" to account,
                "subaccount" to subAccount,
            ),
        )
    }
}
