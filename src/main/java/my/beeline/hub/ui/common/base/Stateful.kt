package my.beeline.hub.ui.common.base

import kotlinx.coroutines.flow.Flow

/**
 * Holds an immutable state that is replaced as a whole through transform.
 */
interface Stateful<State> {

    fun createInitialState(): State

    fun getState(): State

    fun getStateFlow(): Flow<State>

    /**
     * The transform must return a new state; the result becomes the current value.
     */
    fun updateState(transform: State.() -> State)
}
