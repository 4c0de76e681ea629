/*
 * Backs the card-details screen by passing each contract action to a CardStateHolder and logging
 * analytics events for some of them. The holder comes from the component's instance keeper, so the
 * factory runs only when none is stored, and the same holder, with its state, outlives
 * configuration changes. State is read straight from the holder, and onHideCardInfo ends the
 * screen through the onFinished callback.
 */
package simply.card

import app.analytics8.Event
import app.component.ComponentContext2
import app.component.DefaultComponentContext2
import com.arkivanov.essenty.instancekeeper.getOrCreate
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class PaymentCardComponent(
    componentContext: DefaultComponentContext2,
    resolveWalletInfoDependency: () -> CardStateHolder,
    private val analytics: Analytics,
    private val onFinished: () -> Unit,
) : JalleVioContract, ComponentContext2 by componentContext {

    private val stateHolder = instanceKeeper.getOrCreate {
        resolveWalletInfoDependency()
    }

    override fun onBack() {
        analytics.tracker.trackEvent(
            event = Event(
                name = "payments_card_show",
                params = emptyMap()
            )
        )
    }

    override fun onCvvChanged(id: String) = stateHolder.onCvvClicked(id)

    override fun onShowCardInfo() {
        stateHolder.showPin()
    }

    override fun onCopyCardNumber() {
        stateHolder.copyCardNumber()
    }

    override fun onHideCardInfo() {
        onFinished()
    }

    override fun onRetry() {
        analytics.tracker.trackEvent(
            event = Event(
                name = "payments_card_info_show",
                params = emptyMap()
            )
        )

        stateHolder.fetchCardDetails()
    }

    override fun onCardNumberChanged(id: String) {
        analytics.tracker.trackEvent(
            event = Event(
                name = "payments_card_cvv_show",
                params = emptyMap()
            )
        )

        stateHolder.loadCvv(id)
    }

    /**
     * Each read wraps the holder's mutable flow in a new read-only view, so callers cannot emit
     * into it.
     */
    override val state: StateFlow<JalleVioContract.State2>
        get() = stateHolder.state.asStateFlow()
}
