/*
 * Handles a Cancel action in State.Active by moving to Closing(true) and emitting
 * SideEffect.Close.
 */
package app.contextmenu

import com.tinder.StateMachine
import com.tinder.StateMachine.Graph.State.TransitionTo
import machine.Event
import machine.SideEffect
import machine.State

class MenuToggleReducer(
    private val store: StateMachine.GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.Active>
) : (State.Active, Event.Action) -> TransitionTo<State, SideEffect> {
    /**
     * Because reset is true, a later Closed or Completed result in Closing returns the menu to
     * Idle.
     */
    override fun invoke(
        state: State.Active,
        action: Event.Action
    ): TransitionTo<State, SideEffect> = with(store) { state.transitionTo(State.Closing(true), SideEffect.Close) }
}
