/*
 * Adapts a retained TopUpViewModel to the PaymentView contract for a balance top-up screen. On
 * construction it fetches or creates the view model, builds translated labels once, exposes the
 * view model's state as a read-only flow and subscribes phone-number lifecycle callbacks. Both
 * payment actions call startPayment and differ only in whether a card is forwarded. Closing just
 * invokes the supplied callback.
 */
package app.payment.lifecycle

import app.analytics3.AnalyticsTracker
import app.ui.topup.TopUpViewModel
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import localization.Translator
import my.beeline.hub.utils.PaymentFromType
import paymentcard.PaymentCardModel

class PaymentPresenter(
    private val context: ComponentContext,
    private val resources: Translator,
    private val closeCallback: () -> Unit,
    holder: TopUpViewModel.ComponentHolder,
    private val analytics: AnalyticsTracker,
    account: String?,
    amount: Int?,
    cardOnly: Boolean,
    fromType: PaymentFromType
) : PaymentView,
    ComponentContext by context {
    private val viewModel: TopUpViewModel
    override val localization: StateFlow<PaymentView.Localization>
    override val state: StateFlow<PaymentView.State>

    init {
        // getOrCreate runs the lambda only when the instance keeper holds no TopUpViewModel yet.
        // The Args built here therefore apply only on first creation, and a retained instance
        // keeps its original account, amount and flags.
        viewModel = context.instanceKeeper.getOrCreate {
            TopUpViewModel(
                dependencies = holder.dependencies,
                args = TopUpViewModel.Args(
                    isFromSyriTro = cardOnly,
                    paymentFromType = fromType,
                    initialAccount = account,
                    initialAmount = amount
                )
            )
        }

        // Labels are resolved once and wrapped in a flow that nothing writes to again. The
        // minimum-amount hint inserts the literal 100, which matches the first value of
        // PaymentView.State's default limitsPair.
        localization = (
            MutableStateFlow(
                PaymentView.Localization(
                    appBarTitle = resources.translate("charging_balance"),
                    phoneFieldLabel = resources.translate("phone_number_header"),
                    amountFieldLabel = resources.translate("amount_currency"),
                    amountFieldHint = String.format(resources.translate("min_amount"), 100.toString()),
                    paymentMethodsTitle = resources.translate("payment.payment_method.title"),
                    topUpButton = resources.translate("pay"),
                    newPaymentMethodTitle = resources.translate("payment.other_card.add_card"),
                    newPaymentMethodDescription = resources.translate("payment.other_card.add_card.additional_info"),
                    amountMinErrorHint = resources.translate("payment_min_sum"),
                    amountMaxErrorHint = resources.translate("payment_max_sum")
                )
            )
        ).asStateFlow()

        // The flow is exposed read-only so the view cannot push state back into the view model.
        state = viewModel.state.asStateFlow()
        // The callbacks receive both the lifecycle and the view model, so their work follows this
        // component's lifecycle events.
        lifecycle.subscribe(PhoneNumberCallbacks(lifecycle, viewModel))
    }

    override fun onClose() {
        closeCallback()
    }

    /**
     * pay takes amount before account, but startPayment takes account first. The swap here is
     * needed.
     */
    override fun pay(amount: Int, account: String) {
        viewModel.startPayment(account, amount, null)
    }

    /**
     * Forwards the chosen card, which may itself be null, so this can behave like pay.
     */
    override fun payWithCallback(account: String, amount: Int, payment: PaymentCardModel?) {
        viewModel.startPayment(account, amount, payment)
    }
}
