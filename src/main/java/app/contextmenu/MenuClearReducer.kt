package app.contextmenu

import id.a_2.c_2.a_3
import machine.Event
import machine.State

class MenuClearReducer(
    private val store: a_3
) : (State.Ready, Event.Action) -> Any {
    /**
     * The action itself is ignored; only store and state are forwarded.
     */
    override fun invoke(
        state: State.Ready,
        action: Event.Action
    ): Any = a_3.a(store, state)
}
