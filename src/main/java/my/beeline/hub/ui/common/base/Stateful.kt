/*
 * Contract for holding an immutable state value, observing it and replacing it.
 */
package my.beeline.hub.ui.common.base

import kotlinx.coroutines.flow.Flow

interface Stateful<State> {

    fun createInitialState(): State

    val state: State

    val stateFlow: Flow<State>

    fun updateState(transform: State.() -> State)
}
