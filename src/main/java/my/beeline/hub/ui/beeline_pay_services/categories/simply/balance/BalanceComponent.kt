/*
 * Declares the balance widget's contract: observers read State from a StateFlow, and three
 * callbacks report visibility, card changes and refresh requests.
 */
package my.beeline.hub.ui.beeline_pay_services.categories.simply.balance

import kotlinx.coroutines.flow.StateFlow

interface BalanceComponent {
    /**
     * Only balanceIsVisible lacks a default, so every construction must supply it while both
     * sub-states start as Loading.
     */
    data class State(
        val balanceIsVisible: Boolean,
        val balance: BalanceState = BalanceState.Loading,
        val cardAttachState: CardAttachState = CardAttachState.Loading,
    )

    val state: StateFlow<State>

    fun onBalanceVisibilityChanged(isVisible: Boolean)
    fun onCardAttachStateChanged(isAttach: Boolean)
    fun refresh()

}
