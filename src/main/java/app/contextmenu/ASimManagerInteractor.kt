/*
 * Wires State.Pending: a Timeout result is handed to t_2(1, store), and a Completed result moves
 * Pending back to Ready through MenuIndexAdvancer.
 */
package app.contextmenu

import com.arkivanov.decompose.router.stack.t_2
import com.tinder.StateMachine
import machine.Event
import machine.SideEffect
import machine.State

// Registers the transitions of State.Pending.
object ASimManagerInteractor : (StateMachine.GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.Pending>) -> Unit {
    override fun invoke(store: StateMachine.GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.Pending>) {
        // textItemKey accepts only Result events whose outcome is Timeout.
        store.on(
            MenuItemKeys.textItemKey,
            t_2(1, store)
        )
        store.on(
            MenuItemKeys.dividerItemKey,
            MenuIndexAdvancer(store)
        )
    }
}
