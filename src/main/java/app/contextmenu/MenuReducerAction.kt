package app.contextmenu

import N0.r_2
import com.tinder.StateMachine
import machine.Event
import machine.SideEffect
import machine.State
import x0.M_2
import x0.N_2

// switchIndex 0: start transition out of State.Idle; otherwise: returns the Long argument
// when N_2.a accepts it for target, else null.
class MenuReducerAction(
    private val switchIndex: Int,
    private val target: Any
) : (Any?, Any?) -> Any? {
    /**
     * switchIndex picks which casts apply, so target must match it: an Idle state's definition builder for 0, M_2 otherwise.
     */
    override fun invoke(state: Any?, action: Any?): Any? = when (switchIndex) {
        0 -> {
            val store = target as StateMachine.GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.Idle>
            val event = action as Event.Action
            // Idle always moves to Ready(0) and sends 0, whatever the action carries.
            with(store) { (state as State.Idle).transitionTo(State.Ready(0), SideEffect.Send(0)) }
        }
        else -> {
            val menuState = state as r_2
            // Any Number is accepted; fractional values are truncated by toLong before the check.
            val requested = (action as Number).toLong()
            val target = this.target as M_2
            // Null means N_2.a refused the value for this target.
            if (N_2.a(target, requested)) requested else null
        }
    }
}
