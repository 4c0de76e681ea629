/*
 * Defines a showcase block that takes clicks and exposes a state flow of optional content plus a
 * loading flag, where withLoading keeps the content and changes only the flag.
 */
package app.showcase.model

import kotlinx.coroutines.flow.StateFlow
import my.beeline.hub.coredata.models.showcase.ui.ClickData

interface ShowcaseView<T> {
    fun onClick(clickData: ClickData)

    val state: StateFlow<State<T>>

    data class State<T>(
        @JvmField val content: T? = null,
        @JvmField val isLoading: Boolean = false
    ) {
        fun withLoading(value: Boolean): State<T> {
            return State<T>(content, value)
        }
    }
}
