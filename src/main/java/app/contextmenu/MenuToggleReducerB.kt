package app.contextmenu

import id.a_2.c_2.a_3
import machine.Event
import machine.SideEffect
import machine.State

class MenuToggleReducerB(
    private val store: a_3
) : (State.Active, Event.Result) -> Any {
    /**
     * A Failed outcome closes with reset true and a Close side effect.
     */
    override fun invoke(state: State.Active, action: Event.Result): Any = a_3.c(
        state,
        State.Closing(true),
        SideEffect.Close
    )
}
