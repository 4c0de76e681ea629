package app.contextmenu

import id.a_2.c_2.a_3
import machine.Event
import machine.SideEffect
import machine.State

class MenuIndexAdvancer(
    private val store: a_3
) : (State.Pending, Event.Result) -> Any {
    /**
     * Pending(3) becomes Ready(4) and sends 3, the count before this increment.
     */
    override fun invoke(
        state: State.Pending,
        action: Event.Result
    ): Any = a_3.c(
        state,
        State.Ready(
            state.count + 1
        ),
        SideEffect.Send(
            state.count
        )
    )
}
