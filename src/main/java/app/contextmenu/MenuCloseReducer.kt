package app.contextmenu

import id.a_2.c_2.a_3
import machine.Event
import machine.State

class MenuCloseReducer(
    private val store: a_3
) : (State.Idle, Event.Action) -> Any {
    /**
     * The action is ignored; only the store and the current Idle state are passed on.
     */
    override fun invoke(
        state: State.Idle,
        action: Event.Action
    ): Any = a_3.a(store, state)
}
