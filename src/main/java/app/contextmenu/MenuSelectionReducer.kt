/*
 * Leaves State.Closing when a Closed result arrives, choosing the next state from the reset flag.
 */
package app.contextmenu

import com.tinder.StateMachine
import com.tinder.StateMachine.Graph.State.TransitionTo
import machine.Event
import machine.SideEffect
import machine.State

class MenuSelectionReducer(
    private val store: StateMachine.GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.Closing>
) : (State.Closing, Event.Result) -> TransitionTo<State, SideEffect> {
    /**
     * Closing(true), as both toggle reducers create it, returns to Idle; Closing(false) ends in
     * Finished, and neither path emits a side effect.
     */
    override fun invoke(
        state: State.Closing,
        action: Event.Result
    ): TransitionTo<State, SideEffect> = if (state.reset) {
        with(store) { state.transitionTo(State.Idle) }
    } else {
        with(store) { state.transitionTo(State.Finished) }
    }
}
