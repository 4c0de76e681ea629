/*
 * Leaves State.Finished with no transitions, so any event sent there matches nothing and the
 * machine stays in Finished.
 */
package app.contextmenu

import com.tinder.StateMachine
import machine.Event
import machine.SideEffect
import machine.State

object EmptyMenuInstaller : (StateMachine.GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.Finished>) -> Unit {
    override fun invoke(store: StateMachine.GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.Finished>) {
        // Registers no transitions.
    }
}
