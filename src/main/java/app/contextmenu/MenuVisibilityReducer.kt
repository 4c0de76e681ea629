/*
 * Handles a Failed result in State.Closing by staying in Closing with no side effect.
 */
package app.contextmenu

import com.tinder.StateMachine
import com.tinder.StateMachine.Graph.State.TransitionTo
import machine.Event
import machine.SideEffect
import machine.State

class MenuVisibilityReducer(
    private val store: StateMachine.GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.Closing>
) : (State.Closing, Event.Result) -> TransitionTo<State, SideEffect> {
    /**
     * The reset flag stays as it was, since the same state object is kept.
     */
    override fun invoke(
        state: State.Closing,
        action: Event.Result
    ): TransitionTo<State, SideEffect> = with(store) { state.dontTransition() }
}
