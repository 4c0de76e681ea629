/*
 * Handles a Stop action in State.Idle by moving straight to State.Finished with no side effect.
 */
package app.contextmenu

import com.tinder.StateMachine
import com.tinder.StateMachine.Graph.State.TransitionTo
import machine.Event
import machine.SideEffect
import machine.State

class MenuOpenReducer(
    private val store: StateMachine.GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.Idle>
) : (State.Idle, Event.Action) -> TransitionTo<State, SideEffect> {
    /**
     * Finished has no transitions, so later events leave the machine where it is.
     */
    override fun invoke(
        state: State.Idle,
        action: Event.Action
    ): TransitionTo<State, SideEffect> = with(store) { state.transitionTo(State.Finished) }
}
