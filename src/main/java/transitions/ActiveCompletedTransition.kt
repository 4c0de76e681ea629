package transitions

import com.tinder.StateMachine
import com.tinder.StateMachine.Graph.State.TransitionTo
import machine.Event
import machine.SideEffect
import machine.State

/**
 * A Completed result while Active closes the menu without reset, so the Closing step then goes
 * on to Finished (a Failed result closes with reset and goes back to Idle).
 */
class ActiveCompletedTransition(
    private val store: StateMachine.GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.Active>
) : (State.Active, Event.Result) -> TransitionTo<State, SideEffect> {
    override fun invoke(
        state: State.Active,
        action: Event.Result
    ): TransitionTo<State, SideEffect> = with(store) { state.transitionTo(State.Closing(false), SideEffect.Close) }
}
