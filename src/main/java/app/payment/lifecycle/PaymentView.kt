/*
 * Defines the contract between the top-up screen and its presenter. It covers an observable screen
 * state with defaults, a set of translated labels, close and pay actions, and a factory that
 * builds a presenter per component.
 */
package app.payment.lifecycle

import com.arkivanov.decompose.ComponentContext
import kotlin.Pair
import kotlinx.coroutines.flow.StateFlow
import my.beeline.hub.utils.PaymentFromType
import paymentcard.PaymentCardModel
import kotlinx.collections.immutable.ImmutableList

interface PaymentView {
    /**
     * A null paymentMethods is distinct from an empty list. The default limitsPair starts at 100,
     * the same minimum the presenter shows in its amount hint.
     */
    data class State(
        val paymentMethods: ImmutableList<PaymentCardModel>? = null,
        val initialAccount: String? = null,
        val initialAmount: Int = 0,
        val limitsPair: Pair<Int, Int> = Pair(100, 252500),
        val minAmountFieldLength: Int = 3,
        val isLoading: Boolean = false
    )

    data class Localization(
        val appBarTitle: String,
        val phoneFieldLabel: String,
        val amountFieldLabel: String,
        val amountFieldHint: String,
        val amountMinErrorHint: String,
        val amountMaxErrorHint: String,
        val paymentMethodsTitle: String,
        val topUpButton: String,
        val newPaymentMethodTitle: String,
        val newPaymentMethodDescription: String
    )

    val state: StateFlow<State>
    val localization: StateFlow<Localization>

    fun onClose()

    fun pay(amount: Int, account: String)

    fun payWithCallback(account: String, amount: Int, payment: PaymentCardModel?)

    /**
     * Only per-screen arguments are parameters here. PaymentPresenter also needs a translator, a
     * component holder and an analytics tracker, so an implementation must supply them itself.
     */
    interface PaymentPresenterFactory {
        fun create(
            context: ComponentContext,
            closeCallback: () -> Unit,
            account: String?,
            amount: Int?,
            cardOnly: Boolean,
            fromType: PaymentFromType
        ): PaymentPresenter
    }
}
