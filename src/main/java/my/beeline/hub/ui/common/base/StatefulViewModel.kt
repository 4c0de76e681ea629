/*
 * Backs Stateful with a MutableStateFlow, so stateFlow emits each state that updateState sets.
 */
package my.beeline.hub.ui.common.base

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

abstract class StatefulViewModel<State> : ViewModel(), Stateful<State> {

    /**
     * Lazy creation delays createInitialState until first use, after subclass construction.
     */
    private val mutableStateFlow by lazy { MutableStateFlow(createInitialState()) }

    final override val state: State get() = mutableStateFlow.value

    final override val stateFlow: Flow<State> get() = mutableStateFlow

    final override fun updateState(transform: State.() -> State) {
        // This read-then-write is not atomic, so concurrent updates can overwrite each other.
        mutableStateFlow.value = state.transform()
    }
}
