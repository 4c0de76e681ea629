/*
 * Defines the balance screen contract: one observable State snapshot plus the user actions that
 * change it. balance and cardIsAttached stay null until their loads succeed.
 */
package simply.balance

import balance.widgets.BalanceCardModel
import kotlinx.coroutines.flow.StateFlow

interface BalanceComponent {

  data class State(
    val balanceIsVisible: Boolean,
    val showAttachInfoText: String,
    val cardAttachLabel: String,
    val balance: BalanceCardModel?,
    val balanceIsLoading: Boolean,
    val balanceError: String?,
    val cardIsAttached: Boolean?,
    val cardAttachStateIsLoading: Boolean,
    val cardAttachStateError: String?,
    val attachInfoIsShowed: Boolean
  )

  /**
   * Read-only for callers; only the implementation changes what it emits.
   */
  val state: StateFlow<State>

  fun onBack()
  fun onBindChanged(isBound: Boolean)
  fun showAttachInfo()
  fun setBalanceVisible(isVisible: Boolean)
  fun hideAttachInfo()
}
