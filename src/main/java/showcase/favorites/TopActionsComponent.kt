/*
 * Declares the contract for the showcase top-actions block: an observable state and two click
 * callbacks.
 */
package showcase.favorites

import kotlinx.coroutines.flow.StateFlow
import my.beeline.hub.coredata.models.showcase.ui.ClickData
import my.beeline.hub.coredata.models.showcase.ui.LayoutHeader
import my.beeline.hub.ui.showcase.feature.elroVex.domain.model.TopAction

interface TopActionsComponent {

    data class State(
        val layoutHeader: LayoutHeader,
        val topActions: List<TopAction>?,
        val isLoading: Boolean
    )

    val state: StateFlow<State>

    fun onTopActionClick(clickData: ClickData)

    fun onSettingsClick()
}
