/*
 * Handles a Failed result in State.Active the same way a Cancel action is handled: Closing(true)
 * with SideEffect.Close.
 */
package app.contextmenu

import com.tinder.StateMachine
import com.tinder.StateMachine.Graph.State.TransitionTo
import machine.Event
import machine.SideEffect
import machine.State

class MenuToggleReducerB(
    private val store: StateMachine.GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.Active>
) : (State.Active, Event.Result) -> TransitionTo<State, SideEffect> {
    /**
     * With reset true, Closing later leads back to Idle rather than Finished.
     */
    override fun invoke(state: State.Active, action: Event.Result): TransitionTo<State, SideEffect> = with(store) { state.transitionTo(State.Closing(true), SideEffect.Close) }
}
