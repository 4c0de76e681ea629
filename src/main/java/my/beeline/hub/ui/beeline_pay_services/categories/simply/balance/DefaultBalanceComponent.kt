/*
 * Connects the balance UI to BalanceViewModel, which is held in the instance keeper so it and its
 * loads outlive configuration changes. User actions are reported to analytics first. Attach
 * toggles go to the parent callback, not the view model.
 */
package my.beeline.hub.ui.beeline_pay_services.categories.simply.balance

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import kotlinx.coroutines.flow.StateFlow
import my.beeline.hub.analytics.SimplyScreenAnalytics

class DefaultBalanceComponent(
    private val componentContext: ComponentContext,
    viewModelProvider: () -> BalanceViewModel,
    private val analytics: SimplyScreenAnalytics,
    private val onAttachStateChanged: (Boolean) -> Unit,
) : BalanceComponent,
    ComponentContext by componentContext {

    /**
     * getOrCreate calls the provider only when no instance is stored yet.
     */
    private val viewModel: BalanceViewModel =
        instanceKeeper.getOrCreate(viewModelProvider)

    override val state: StateFlow<BalanceComponent.State> = viewModel.state

    override fun onCardAttachStateChanged(isAttach: Boolean) {
        analytics.onBalanceAttachStateChanged(isAttach)
        onAttachStateChanged.invoke(isAttach)
    }

    override fun onBalanceVisibilityChanged(isVisible: Boolean) {
        analytics.onBalanceVisibilityChanged(isVisible)
        viewModel.onBalanceVisibilityChanged(isVisible)
    }

    override fun refresh() {
        viewModel.refresh()
    }
}
