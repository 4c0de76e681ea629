/*
 * Handles a Cancel action in State.Idle by keeping the state and emitting no side effect.
 */
package app.contextmenu

import com.tinder.StateMachine
import com.tinder.StateMachine.Graph.State.TransitionTo
import machine.Event
import machine.SideEffect
import machine.State

class MenuCloseReducer(
    private val store: StateMachine.GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.Idle>
) : (State.Idle, Event.Action) -> TransitionTo<State, SideEffect> {
    /**
     * dontTransition needs the Idle definition builder as receiver, hence with(store).
     */
    override fun invoke(
        state: State.Idle,
        action: Event.Action
    ): TransitionTo<State, SideEffect> = with(store) { state.dontTransition() }
}
