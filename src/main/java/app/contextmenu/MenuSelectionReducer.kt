package app.contextmenu

import id.a_2.c_2.a_3
import machine.Event
import machine.State

class MenuSelectionReducer(
    private val store: a_3
) : (State.Closing, Event.Result) -> Any {
    override fun invoke(
        state: State.Closing,
        action: Event.Result
    ): Any = if (state.reset) {
        a_3.d(
            store,
            state,
            State.Idle
        )
    } else {
        a_3.d(
            store,
            state,
            State.Finished
        )
    }
}
