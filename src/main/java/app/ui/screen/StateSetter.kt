/*
 * Writes a value into a shared mutable state, casting it to Boolean for kind 0 and to String for
 * any other kind.
 */
package app.ui.screen

import androidx.compose.runtime.MutableState

internal class StateSetter(
    private val state: MutableState<Any>,
    private val kind: Int,
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when (kind) {
            // A value of the wrong type throws ClassCastException before the state is written.
            0 -> state.value = value as Boolean
            else -> state.value = value as String
        }
    }
}
