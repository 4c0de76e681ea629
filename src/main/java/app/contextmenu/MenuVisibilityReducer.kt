package app.contextmenu

import id.a_2.c_2.a_3
import machine.Event
import machine.State

class MenuVisibilityReducer(
    private val store: a_3
) : (State.Closing, Event.Result) -> Any {
    /**
     * Reached for Failed outcomes via iconItemKey; the result is not read.
     */
    override fun invoke(
        state: State.Closing,
        action: Event.Result
    ): Any = a_3.a(store, state)
}
