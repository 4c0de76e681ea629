/*
 * Contract between the action-bar UI and its logic: a state flow to render, a call to reload the
 * actions and a call to handle a tapped deeplink.
 */
package my.beeline.hub.ui.beeline_pay_services.categories.simply.actionbar

import kotlinx.coroutines.flow.StateFlow
import my.beeline.hub.coredata.models.ImmutableList
import my.beeline.hub.data.models.beeline_pay.actionbar.ButtonInfo

interface ElvaTorComponent {
    val state: StateFlow<State>

    fun refresh()
    fun handleAction(deeplink: String)

    data class State(
        val quickButtonsEnabled: Boolean,
        val isLoading: Boolean = false,
        val quickButtons: ImmutableList<ButtonInfo> = ImmutableList(null),
        val fail: Boolean = false,
    )
}
