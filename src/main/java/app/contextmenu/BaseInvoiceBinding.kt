/*
 * Wires State.Ready: any Next event moves to Pending one count higher, Start keeps Ready, Cancel
 * goes to MenuCancelReducer, and Stop ends the menu.
 */
package app.contextmenu

import com.tinder.StateMachine
import com.tinder.StateMachine.Graph.State.TransitionTo
import machine.Event
import machine.SideEffect
import machine.State

// Registers the transitions of State.Ready.
object BaseInvoiceBinding : (StateMachine.GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.Ready>) -> Unit {
    override fun invoke(store: StateMachine.GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.Ready>) {
        // Matches every Event.Next with no extra filter.
        val key = StateMachine.Matcher.any<Event, Event.Next>(
            Event.Next::class.java
        )
        val reducer = MenuCountIncrementer(store)
        store.on(
            key,
            reducer
        )
        store.on(
            MenuItemKeys.firstActionKey,
            MenuClearReducer(store)
        )
        store.on(
            MenuItemKeys.secondActionKey,
            MenuCancelReducer(store)
        )
        // Index 0 selects the branch that moves Ready to Finished with SideEffect.Finish; the cast
        // only changes the static type of the general function.
        store.on(
            MenuItemKeys.thirdActionKey,
            MenuItemTextRenderer(0, store) as (State.Ready, Event.Action) -> TransitionTo<State, SideEffect>
        )
    }
}
