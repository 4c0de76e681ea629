package app.contextmenu

import id.a_2.c_2.a_3
import machine.Event
import machine.SideEffect
import machine.State

class MenuToggleReducer(
    private val store: a_3
) : (State.Active, Event.Action) -> Any {
    /**
     * Cancel while Active closes with reset true, so the Closing step later goes back to Idle.
     */
    override fun invoke(
        state: State.Active,
        action: Event.Action
    ): Any = a_3.c(
        state,
        State.Closing(true),
        SideEffect.Close
    )
}
