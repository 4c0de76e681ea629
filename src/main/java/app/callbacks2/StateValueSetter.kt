/*
 * Writes each received string into the held MutableState, and every kind performs the same
 * assignment, so the kind value does not change the behavior.
 */
package app.callbacks2

import androidx.compose.runtime.MutableState

class StateValueSetter(
    private val state: MutableState<String>,
    private val kind: Int
) : Function1<String, Unit> {
    override fun invoke(input: String) {
        when (kind) {
            0 -> {
                state.value = input
            }

            else -> {
                state.value = input
            }
        }
    }
}
