/*
 * Contract for a showcase block: it exposes its optional content and loading flag as a StateFlow
 * and handles clicks.
 */
package my.beeline.hub.ui.showcase.domain.model

import kotlinx.coroutines.flow.StateFlow
import my.beeline.hub.coredata.models.showcase.ui.ClickData

interface ShowcaseComponent<ContentT> {

    data class State<ContentT>(
        val content: ContentT? = null,
        val isLoading: Boolean = false
    )

    val state: StateFlow<State<ContentT>>

    fun onClick(clickData: ClickData)
}
