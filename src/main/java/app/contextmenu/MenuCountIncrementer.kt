package app.contextmenu

import id.a_2.c_2.a_3
import machine.Event
import machine.SideEffect
import machine.State

/**
 * Counts one step per Next event while Ready.
 */
class MenuCountIncrementer(
    private val store: a_3
) : (State.Ready, Event.Next) -> Any {
    override fun invoke(
        state: State.Ready,
        action: Event.Next
    ): Any = a_3.c(
        state,
        State.Pending(state.count + 1),
        SideEffect.Await
    )
}
