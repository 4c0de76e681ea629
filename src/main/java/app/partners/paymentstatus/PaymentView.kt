/*
 * Defines the contract for a payment-status view that renders slot content from one immutable
 * State snapshot. The snapshot combines payment-info loading, payment-process progress, optional
 * bonus data, an insufficient-funds flag, a phone and all localized strings. Alongside the
 * snapshot, imperative calls set the bonus, toggle loading, show a not-enough-money message, open
 * a URL or request a refresh.
 */
package app.partners.paymentstatus

import app.ui.contract.SlotContentRenderer
import payment4.PaymentInfo
import payment4.PaymentProviderData

interface PaymentView : SlotContentRenderer {

    /**
     * The two bonus states are nullable, so a State can be built with no bonus data at all.
     */
    data class State(
        val paymentInfoState: PaymentInfoState,
        val paymentProcessState: PaymentProcessState,
        val useBonusState: UseBonusSwitcherState?,
        val usedBonusState: UsedBonusState?,
        val isInsufficient: Boolean,
        val phone: String,
        val locale: Locale
    )

    /**
     * Every field has a default, so PaymentInfoState() means idle with no data and no error;
     * nothing here stops loading and error from being set together.
     */
    data class PaymentInfoState(
        val isLoading: Boolean = false,
        val isBalanceRefreshing: Boolean = false,
        val data: PaymentInfo? = null,
        val error: String? = null
    )

    /**
     * All defaults are false or null, so PaymentProcessState() is the idle state; success, fail
     * and requiredOtp are separate flags that this type does not keep mutually exclusive.
     */
    data class PaymentProcessState(
        val isLoading: Boolean = false,
        val success: Boolean = false,
        val url: String? = null,
        val isS2S: Boolean = false,
        val params: Map<String, String>? = null,
        val method: String? = null,
        val urlIsHandled: Boolean = false,
        val fail: Boolean = false,
        val requiredOtp: Boolean = false,
        val otpError: String? = null,
        val paymentProviderData: PaymentProviderData? = null
    )

    /**
     * bonus is an Int here, while UsedBonusState holds its amounts as Double.
     */
    data class UseBonusSwitcherState(
        val title: String,
        val subtitle: String,
        val bonus: Int,
        val isEnabled: Boolean, // use bonus enabled
        val isSelected: Boolean
    )

    data class UsedBonusState(val usedBonus: Double, val balance: Double)


    /**
     * Groups the screen's strings into one nested object per area, so the view receives them
     * together with the rest of State.
     */
    data class Locale(
        val paymentInfo: PaymentInfoLocale,
        val bankCardPayment: BankCardPaymentLocale,
        val paymentStatus: PaymentStatusLocale,
        val error: ErrorLocale
    )

    data class PaymentInfoLocale(
        val amountLabel: String,
        val cashbackLabel: String,
        val paymentMethods: String,
        val linkedText: String,
        val notEnoughMoney: NotEnoughMoney,
        val kaspiBtnLabel: String,
        val payBtnLabel: String,
        val paymentProcessingBtnLabel: String
    )

    data class NotEnoughMoney(val title: String, val message: String)

    data class BankCardPaymentLocale(
        val chooseCard: String,
        val selectCard: String,
        val addCardTitle: String,
        val addCardDesc: String,
        val readyBtnLabel: String
    )

    data class PaymentStatusLocale(
        val paymentProcessSuccessFinalTitle: String,
        val paymentProcessSuccessPendingTitle: String,
        val bonus: BonusLocale,
        val paymentProcessErrorTitle: String,
        val paymentProcessErrorDescription: String,
        val closeBtnLabel: String
    )

    data class BonusLocale(
        val title: String,
        val subtitle: String,
        val descriptionTitle: String,
        val description: String
    )

    data class ErrorLocale(
        val defaultErrorTitle: String,
        val errorLinkedNotEnoughMoney: String,
        val errorNotEnoughMoney: String
    )

    /**
     * Takes an Int, matching UseBonusSwitcherState.bonus.
     */
    fun setBonus(bonus: Int)
    fun setLoading(isLoading: Boolean)
    fun showNotEnoughMoney(title: String, message: String)
    fun openUrl(url: String)
    fun refresh()
}
