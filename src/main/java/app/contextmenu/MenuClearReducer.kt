/*
 * Handles a Start action in State.Ready by keeping the state as it is, with no side effect.
 */
package app.contextmenu

import com.tinder.StateMachine
import com.tinder.StateMachine.Graph.State.TransitionTo
import machine.Event
import machine.SideEffect
import machine.State

class MenuClearReducer(
    private val store: StateMachine.GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.Ready>
) : (State.Ready, Event.Action) -> TransitionTo<State, SideEffect> {
    /**
     * dontTransition can only be called with the Ready definition builder as receiver.
     */
    override fun invoke(
        state: State.Ready,
        action: Event.Action
    ): TransitionTo<State, SideEffect> = with(store) { state.dontTransition() }
}
