/*
 * Handles a Progress result in State.Active by keeping the state and emitting no side effect.
 */
package app.contextmenu

import com.tinder.StateMachine
import com.tinder.StateMachine.Graph.State.TransitionTo
import machine.Event
import machine.SideEffect
import machine.State

class MenuStateReducerB(
    private val store: StateMachine.GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.Active>
) : (State.Active, Event.Result) -> TransitionTo<State, SideEffect> {
    /**
     * dontTransition can only be reached through the Active definition builder held in store.
     */
    override fun invoke(state: State.Active, action: Event.Result): TransitionTo<State, SideEffect> = with(store) { state.dontTransition() }
}
