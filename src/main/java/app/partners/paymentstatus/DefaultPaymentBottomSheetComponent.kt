/*
 * Connects a partner payment bottom sheet UI to its store. The component renders the store's
 * state, and it turns user actions and PaymentView callbacks into state updates, analytics events
 * and store calls. Every state change goes through store.mutableState.update and copies the
 * current state, so fields that are not named carry over. Taps on the sheet take the order id and
 * partner code from args. openUrl instead pays with the lastPartnerOrderId and lastPartnerCode
 * that showNotEnoughMoney saved, so showNotEnoughMoney must run first on that path.
 */
package app.partners.paymentstatus

import app.analytics8.Event
import android.util.Base64
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import compose.collectAsState
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.AppLogger
import payment4.PaymentProvider
import payment4.PaymentProviderData
import resources.Resources2

internal class DefaultPaymentBottomSheetComponent(
    componentContext: DefaultComponentContext,
    storeFactory: PaymentBottomSheet.StoreFactory,
    private val args: PartnerPaymentArgs,
    private val dependencies: Resources2,
    private val output: PaymentBottomSheet.Output
) : ComponentContext by componentContext, PaymentView {
    /**
     * getOrCreate returns the same store each time for this instance keeper, so its state and
     * scope outlive a recreated component.
     */
    internal val store = instanceKeeper.getOrCreate { storeFactory() }


    override fun setLoading(loading: Boolean) {
        // The analytics event depends only on the loading flag.
        store.analytics.report(Event(if (loading) "payments_other_card_success" else "payments_other_card_error", emptyMap()))
        store.mutableState.update {
            // A new PaymentProcessState is built here and only isS2S is kept. Its other fields
            // take their constructor defaults instead of carrying over, and fail is always the
            // opposite of loading.
            it.copy(
                paymentProcessState = PaymentView.PaymentProcessState(
                    isLoading = loading,
                    isS2S = it.paymentProcessState.isS2S,
                    fail = !loading
                )
            )
        }
    }

    @Composable
    override fun Render(modifier: Modifier) {
        val state by store.state.collectAsState()
        state.ShowPaymentContent(
            refresh = store::onRefreshBalance,
            onShowCardEvent = store::onShowCardEvent,
            onKaspiClicked = store::onKaspiClicked,
            dependencies = dependencies,
            onSelected = ::onSelected,
            onAddCardClicked = ::onAddCardClicked,
            onPayClicked = ::onPayClicked,
            useBonusStateChanged = ::useBonusStateChanged,
            otpErrorDismissed = store::otpErrorDismissed,
            output = output
        )
    }

    private fun onSelected(provider: PaymentProviderData) {
        store.mutableState.update {
            // Every method other than WALLET_FACTORY counts as S2S. isInsufficient is recomputed
            // for the new provider with a null bonus state.
            it.copy(paymentProcessState = it.paymentProcessState.copy(isS2S = provider.method != "WALLET_FACTORY", paymentProviderData = provider), isInsufficient = store.canPay(provider, null))
        }
    }

    private fun onAddCardClicked(provider: PaymentProvider) {
        val method = provider.getMethodId()
        val partnerOrderId = args.partnerOrderId
        val partnerCode = args.partnerCode
        store.analytics.report(Event("payments_add_card_click", emptyMap()))
        // The launch is not awaited, so the click handler returns before addPaymentMethod
        // finishes.
        store.scope.launch {
            store.addPaymentMethod(partnerCode, partnerOrderId, method)
        }
    }

    private fun onPayClicked() {
        store.pay(args.partnerOrderId, args.partnerCode)
    }

    private fun useBonusStateChanged(useBonus: Boolean) {
        store.mutableState.update {
            // A null useBonusState stays null, so the toggle then only recomputes isInsufficient.
            val state = it.useBonusState?.let { current ->
                PaymentView.UseBonusSwitcherState(
                    isEnabled = current.isEnabled,
                    isSelected = useBonus,
                    bonus = current.bonus,
                    title = current.title,
                    subtitle = current.subtitle
                )
            }
            it.copy(
                useBonusState = state,
                isInsufficient = store.canPay(store.state.value.paymentProcessState.paymentProviderData, state)
            )
        }
    }

    override fun openUrl(paymentData: String) {
        val currentPaymentMethod = store.state.value.paymentProcessState.paymentProviderData
        // With no provider selected, the payment data is dropped without logging.
        if (currentPaymentMethod == null) return
        if (currentPaymentMethod.method != "GOOGLE_PAY") {
            AppLogger.i("Google Pay data received, but current method is not Google Pay")
            return
        }
        // The payment data is Base64-encoded into verifiedPaymentToken before pay runs, so pay
        // finds the token in state.
        store.mutableState.update { state ->
            state.copy(
                paymentProcessState = state.paymentProcessState.copy(
                    paymentProviderData = currentPaymentMethod.copy(
                        verifiedPaymentToken = Base64.encodeToString(
                            paymentData.toByteArray(Charsets.UTF_8),
                            Base64.NO_PADDING or Base64.NO_WRAP or Base64.CRLF
                        )
                    )
                )
            )
        }
        // This uses the ids saved by showNotEnoughMoney, not args.
        store.pay(store.lastPartnerOrderId, store.lastPartnerCode)
    }

    override fun setBonus(code: Int) {
        // Codes 400 and 429 map to translated messages. Any other code, for example 200, gives
        // isLoading true, fail false and otpError null.
        val bonusErrorMessage = when (code) {
            400 -> store.promoProvider.getTranslator().translate("too_many_requests")
            429 -> store.promoProvider.getTranslator().translate("otp_exceeded_max_retries")
            else -> null
        }
        store.mutableState.update {
            it.copy(
                paymentProcessState = it.paymentProcessState.copy(
                    isLoading = bonusErrorMessage == null,
                    fail = bonusErrorMessage != null,
                    isOtpSent = false,
                    otpError = bonusErrorMessage
                )
            )
        }
    }

    override fun refresh() {
        // Only confirmation is cleared; the rest of the process state is kept.
        store.mutableState.update {
            it.copy(paymentProcessState = it.paymentProcessState.copy(confirmation = null))
        }
    }

    override fun showNotEnoughMoney(partnerOrderId: String, partnerCode: String) {
        // These ids are saved for a later openUrl payment.
        store.lastPartnerOrderId = partnerOrderId
        store.lastPartnerCode = partnerCode
        store.analytics.report(Event(
            "partner_payments_bottom_sheet_opened",
            mapOf("partner_code" to partnerCode)
        ))
        // Both calls run in one coroutine, so the balance refresh comes before the order info
        // load.
        store.scope.launch {
            store.onRefreshBalance()
            store.loadPaymentOrderInfo(partnerCode, partnerOrderId)
        }
    }
}
