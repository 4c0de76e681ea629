/*
 * Moves State.Ready to State.Pending on any Next event, one count higher, and asks for
 * SideEffect.Await.
 */
package app.contextmenu

import com.tinder.StateMachine
import com.tinder.StateMachine.Graph.State.TransitionTo
import machine.Event
import machine.SideEffect
import machine.State

class MenuCountIncrementer(
    private val store: StateMachine.GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.Ready>
) : (State.Ready, Event.Next) -> TransitionTo<State, SideEffect> {
    /**
     * For example, Ready(2) becomes Pending(3) with Await.
     */
    override fun invoke(
        state: State.Ready,
        action: Event.Next
    ): TransitionTo<State, SideEffect> = with(store) { state.transitionTo(State.Pending(state.count + 1), SideEffect.Await) }
}
