package app.contextmenu

import id.a_2.c_2.a_3
import machine.Event
import machine.State

class MenuStateReducerB(
    private val store: a_3
) : (State.Active, Event.Result) -> Any {
    /**
     * Reached for Progress outcomes through buttonItemKey; the result itself is unused.
     */
    override fun invoke(state: State.Active, action: Event.Result): Any = a_3.a(store, state)
}
