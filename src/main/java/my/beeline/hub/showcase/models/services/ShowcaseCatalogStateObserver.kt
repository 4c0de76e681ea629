/*
 * Holds whether the showcase catalog is open or closed as a StateFlow that collectors observe.
 * open sets OPEN with toggleFromServices true, while close and toggle always set that flag to
 * false.
 */
package my.beeline.hub.showcase.models.services

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class ShowcaseCatalogStateObserver {
    enum class State {
        OPEN, CLOSE
    }

    data class ToggleParams(
        val state: State = State.CLOSE,
        val toggleFromServices: Boolean = false
    )

    private val _stateFlow = MutableStateFlow(ToggleParams())
    val stateFlow = _stateFlow.asStateFlow()


    /**
     * StateFlow skips a value equal to the current one, so repeated close calls notify collectors
     * only once.
     */
    suspend fun close() {
        _stateFlow.emit(ToggleParams(State.CLOSE, toggleFromServices = false))
    }

    suspend fun open() {
        _stateFlow.emit(ToggleParams(State.OPEN, toggleFromServices = true))
    }

    fun toggle() {
        _stateFlow.update {
            // Cycles to the next state in declaration order
            val values = State.values()
            // With two states, CLOSE (ordinal 1) gives (1 + 1) % 2 = 0, which is OPEN, and OPEN
            // (ordinal 0) gives CLOSE.
            val nextState = values[(_stateFlow.value.state.ordinal + 1) % values.size]
            ToggleParams(nextState, toggleFromServices = false)
        }
    }
}
