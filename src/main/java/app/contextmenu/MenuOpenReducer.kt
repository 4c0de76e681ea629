package app.contextmenu

import id.a_2.c_2.a_3
import machine.Event
import machine.State

class MenuOpenReducer(
    private val store: a_3
) : (State.Idle, Event.Action) -> Any {
    /**
     * Passes Finished as the next state whatever the action holds.
     */
    override fun invoke(
        state: State.Idle,
        action: Event.Action
    ): Any = a_3.d(
        store,
        state,
        State.Finished
    )
}
