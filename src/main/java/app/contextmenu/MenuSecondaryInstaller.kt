/*
 * Wires State.Closing: a Failed result keeps Closing, while a Closed or a Completed result leaves
 * it for Idle when reset is true and for Finished otherwise.
 */
package app.contextmenu

import com.tinder.StateMachine
import com.tinder.StateMachine.Graph.State.TransitionTo
import machine.Event
import machine.SideEffect
import machine.State

// Registers the transitions of State.Closing.
object MenuSecondaryInstaller : (StateMachine.GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.Closing>) -> Unit {
    override fun invoke(store: StateMachine.GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.Closing>) {
        store.on(
            MenuItemKeys.iconItemKey,
            MenuVisibilityReducer(store)
        )
        store.on(
            MenuItemKeys.submenuItemKey,
            MenuSelectionReducer(store)
        )
        // Index 0 selects the branch with the same reset check as MenuSelectionReducer; the cast
        // only changes the static type of the general function.
        store.on(
            MenuItemKeys.dividerItemKey,
            MenuActionDispatcher(0, store) as (State.Closing, Event.Result) -> TransitionTo<State, SideEffect>
        )
    }
}
