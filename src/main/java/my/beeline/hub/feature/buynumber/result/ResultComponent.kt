/*
 * Contract for the result UI: a state stream to observe, plus a handler for actions tapped in the
 * server-driven content.
 */
package my.beeline.hub.feature.buynumber.result

import kotlinx.coroutines.flow.StateFlow
import my.beeline.hub.sdd.Action
import my.beeline.hub.sdd.ServerDrivenDesignDto

interface ResultComponent {
    val state: StateFlow<State>

    fun onActionClicked(action: Action?)

    /**
     * All fields default to empty, so State() means not loading, with no status and no error.
     */
    data class State(
        val isLoading: Boolean = false,
        val status: ServerDrivenDesignDto? = null,
        val error: String? = null
    )
}
