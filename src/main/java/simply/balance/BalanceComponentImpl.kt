/*
 * Connects the balance UI to a retained BalanceViewModel. The exposed state is a read-only view of
 * the view model's flow. Each user action either logs an analytics event and forwards to a parent
 * callback, or changes view-model state directly. Because the instance keeper holds the view model
 * across configuration changes, its loads run once per retained instance.
 */
package simply.balance

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.asStateFlow
import simply.balance.BalanceComponent.State
import tracking.AnalyticsTracker

class BalanceComponentImpl(
  componentContext: ComponentContext,
  resolveViewModel: () -> BalanceViewModel,
  private val analytics: AnalyticsTracker,
  private val onBalanceBindChanged: (Boolean) -> Unit,
  private val onBack: () -> Unit
) : BalanceComponent, ComponentContext by componentContext {

  /**
   * resolveViewModel runs only when no instance is stored under this class key; later creations of
   * the component reuse the stored one.
   */
  private val viewModel = instanceKeeper.getOrCreate(BalanceViewModel::class) {
    resolveViewModel()
  }
  private val stateFlow = viewModel.stateFlow.asStateFlow()

  override val state: StateFlow<State>
    get() = stateFlow

  override fun onBack() {
    onBack.invoke()
  }

  /**
   * The event is tracked before the parent callback runs, so the click is recorded even if the
   * callback throws.
   */
  override fun onBindChanged(isBound: Boolean) {
    if (isBound) {
      analytics.track("simply_click_activate_balance_bind", emptyMap())
    } else {
      analytics.track("simply_click_deactivate_balance_bind", emptyMap())
    }
    onBalanceBindChanged.invoke(isBound)
  }

  override fun showAttachInfo() {
    viewModel.setAttachInfoShowed(true)
  }

  override fun setBalanceVisible(isVisible: Boolean) {
    if (isVisible) {
      analytics.track("simply_click_unhide_balance", emptyMap())
    } else {
      analytics.track("simply_click_hide_balance", emptyMap())
    }
    // Visibility is saved to preferences first, so a newly built view model reads it back into its
    // initial State; then the live state is updated for current observers.
    viewModel.attachState.setBalanceVisibilityState(isVisible)
    viewModel.stateFlow.update {
      it.copy(balanceIsVisible = isVisible)
    }
  }

  override fun hideAttachInfo() {
    viewModel.setAttachInfoShowed(false)
  }
}
