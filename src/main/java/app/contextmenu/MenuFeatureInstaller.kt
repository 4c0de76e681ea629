/*
 * Wires State.Idle: Start opens the menu into Ready with count 0, Cancel keeps Idle, and Stop goes
 * straight to Finished.
 */
package app.contextmenu

import com.tinder.StateMachine
import com.tinder.StateMachine.Graph.State.TransitionTo
import machine.Event
import machine.SideEffect
import machine.State

// Registers the transitions of State.Idle.
object MenuFeatureInstaller : (StateMachine.GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.Idle>) -> Unit {
    override fun invoke(store: StateMachine.GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.Idle>) {
        // Index 0 selects the branch that yields Ready(0) with SideEffect.Send(0); the cast only
        // changes the static type of the general function.
        store.on(
            MenuItemKeys.firstActionKey,
            MenuReducerAction(0, store) as (State.Idle, Event.Action) -> TransitionTo<State, SideEffect>
        )
        store.on(
            MenuItemKeys.secondActionKey,
            MenuCloseReducer(store)
        )
        store.on(
            MenuItemKeys.thirdActionKey,
            MenuOpenReducer(store)
        )
    }
}
