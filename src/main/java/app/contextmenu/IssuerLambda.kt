/*
 * Handles a Start action in State.Active by keeping the current state and emitting no side effect.
 */
package app.contextmenu

import com.tinder.StateMachine
import com.tinder.StateMachine.Graph.State.TransitionTo
import machine.Event
import machine.SideEffect
import machine.State

class IssuerLambda(
    private val store: StateMachine.GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.Active>
) : (State.Active, Event.Action) -> TransitionTo<State, SideEffect> {
    /**
     * with(store) is needed because dontTransition is a member extension of the definition
     * builder.
     */
    override fun invoke(
        state: State.Active,
        action: Event.Action
    ): TransitionTo<State, SideEffect> = with(store) { state.dontTransition() }
}
