package app.lifecycle3

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Base of the view models that keep one immutable state, replaced as a whole: the subclass gives
 * the initial state, callers read the current one and write a copy into the mutable flow.
 */
abstract class BaseViewModel<State> : ViewModel() {

    abstract fun createInitialState(): State

    // Lazy, so the subclass's own fields are set before the initial state is built from them.
    private val mutableStateFlow by lazy { MutableStateFlow(createInitialState()) }

    val state: State get() = mutableStateFlow.value

    val mutableState: MutableStateFlow<State> get() = mutableStateFlow

    val stateFlow: Flow<State> get() = mutableStateFlow

    fun currentState(): State = mutableStateFlow.value

    fun mutableState(): MutableStateFlow<State> = mutableStateFlow
}
