package app.contextmenu

import com.tinder.StateMachine
import com.tinder.StateMachine.Graph.State.TransitionTo
import machine.Event
import machine.SideEffect
import machine.State

/**
 * Cancel while Ready: the menu closes and goes back to Idle afterwards, as a Cancel while Active
 * does (MenuToggleReducer).
 */
class MenuCancelReducer(
    private val store: StateMachine.GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.Ready>
) : (State.Ready, Event.Action) -> TransitionTo<State, SideEffect> {
    override fun invoke(
        state: State.Ready,
        action: Event.Action
    ): TransitionTo<State, SideEffect> = with(store) { state.transitionTo(State.Closing(true), SideEffect.Close) }
}
