/*
 * Wires State.Active to six matchers: Start keeps Active, Cancel and a Failed result both move to
 * Closing(true) with SideEffect.Close, a Progress result keeps Active, and Stop and a Completed
 * result go to r0_2 and ActiveCompletedTransition.
 */
package app.contextmenu

import androidx.compose.foundation.lazy.layout.r0_2
import com.tinder.StateMachine
import transitions.ActiveCompletedTransition
import machine.Event
import machine.SideEffect
import machine.State

// Registers the transitions of State.Active.
object MenuFeatureRegistry : (StateMachine.GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.Active>) -> Unit {
    override fun invoke(store: StateMachine.GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.Active>) {
        store.on(
            MenuItemKeys.firstActionKey,
            IssuerLambda(store)
        )
        store.on(
            MenuItemKeys.secondActionKey,
            MenuToggleReducer(store)
        )
        store.on(
            MenuItemKeys.thirdActionKey,
            r0_2(store)
        )
        // buttonItemKey matches results with a Progress outcome.
        store.on(
            MenuItemKeys.buttonItemKey,
            MenuStateReducerB(store)
        )
        // iconItemKey matches results with a Failed outcome.
        store.on(
            MenuItemKeys.iconItemKey,
            MenuToggleReducerB(store)
        )
        store.on(
            MenuItemKeys.dividerItemKey,
            ActiveCompletedTransition(store)
        )
    }
}
