package app.contextmenu

import id.a_2.c_2.a_3
import machine.Event
import machine.State

class IssuerLambda(
    private val store: a_3
) : (State.Active, Event.Action) -> Any {
    /**
     * The action is ignored; only store and the Active state are forwarded.
     */
    override fun invoke(
        state: State.Active,
        action: Event.Action
    ): Any = a_3.a(store, state)
}
