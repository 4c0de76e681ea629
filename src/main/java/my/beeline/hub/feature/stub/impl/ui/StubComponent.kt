/*
 * Declares a component that publishes close-button text as state and receives close clicks.
 */
package my.beeline.hub.feature.stub.impl.ui

import kotlinx.coroutines.flow.StateFlow

interface StubComponent {
    val state: StateFlow<State>

    data class State(
        val closeButton: String,
    )

    fun onCloseButtonClicked()
}
