package app.contextmenu

import id.a_2.c_2.a_3
import machine.Event
import machine.State

// switchIndex 0: leaves State.Closing for Idle or Finished; otherwise: runs the held callback.
class MenuActionDispatcher(
    private val switchIndex: Int,
    private val owner: Any
) : (Any?, Any?) -> Any? {
    /**
     * owner must be an a_3 for index 0 and a function of no arguments otherwise.
     */
    override fun invoke(state: Any?, action: Any?): Any = when (switchIndex) {
        0 -> {
            val menuState = state as State.Closing
            val action = action as Event.Result
            val store = owner as a_3
            // Same branch as the selection reducer: reset returns to Idle, otherwise Finished.
            if (menuState.reset) {
                a_3.d(
                    store,
                    menuState,
                    State.Idle
                )
            } else {
                a_3.d(
                    store,
                    menuState,
                    State.Finished
                )
            }
        }
        else -> {
            // The callback's result is dropped; Unit is always returned.
            val callback = owner as () -> Any?
            callback.invoke()
            Unit
        }
    }
}
