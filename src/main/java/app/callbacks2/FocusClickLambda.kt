/*
 * Wraps a no-argument callback as a one-argument callback whose kind decides whether to fire on
 * focus gain, pass a database connection along, or always fire.
 */
package app.callbacks2

import db.DbConnection
import focus.FocusStateEvent

class FocusClickLambda(
    val kind: Int,
    val callback: () -> Any?,
) : (Any?) -> Any? {
    override fun invoke(focusEvent: Any?): Any? = when (kind) {
        0 -> run {
            val focusEvent = focusEvent as FocusStateEvent
            if (focusEvent.isFocused) callback.invoke()
            Unit
        }
        1 -> run {
            androidx.room.C_2.a(callback, focusEvent as DbConnection)
        }
        else -> run {
            callback.invoke()
            Unit
        }
    }
}
