/*
 * Returns State.Pending to State.Ready when a Completed result arrives, raising the count and
 * sending the count it held while pending.
 */
package app.contextmenu

import com.tinder.StateMachine
import com.tinder.StateMachine.Graph.State.TransitionTo
import machine.Event
import machine.SideEffect
import machine.State

class MenuIndexAdvancer(
    private val store: StateMachine.GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.Pending>
) : (State.Pending, Event.Result) -> TransitionTo<State, SideEffect> {
    /**
     * Pending(3) becomes Ready(4) with SideEffect.Send(3).
     */
    override fun invoke(
        state: State.Pending,
        action: Event.Result
    ): TransitionTo<State, SideEffect> = with(store) { state.transitionTo(State.Ready(state.count + 1), SideEffect.Send(state.count)) }
}
