package app.contextmenu

import com.tinder.StateMachine
import machine.Event
import machine.SideEffect
import machine.State

// switchIndex 0: leaves State.Closing for Idle or Finished; otherwise: runs the held callback.
class MenuActionDispatcher(
    private val switchIndex: Int,
    private val owner: Any
) : (Any?, Any?) -> Any? {
    /**
     * owner must be a Closing state's definition builder for index 0 and a function of no arguments otherwise.
     */
    override fun invoke(state: Any?, action: Any?): Any = when (switchIndex) {
        0 -> {
            val menuState = state as State.Closing
            val action = action as Event.Result
            val store = owner as StateMachine.GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.Closing>
            // Same branch as the selection reducer: reset returns to Idle, otherwise Finished.
            if (menuState.reset) {
                with(store) { menuState.transitionTo(State.Idle) }
            } else {
                with(store) { menuState.transitionTo(State.Finished) }
            }
        }
        else -> {
            // The callback's result is dropped; Unit is always returned.
            val callback = owner as () -> Any?
            callback.invoke()
            Unit
        }
    }
}
