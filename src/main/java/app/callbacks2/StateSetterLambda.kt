/*
 * Writes the received value into a Compose string state; both kinds assign it the same way, and a
 * non-String value fails the cast.
 */
package app.callbacks2

import androidx.compose.runtime.MutableState

class StateSetterLambda(
    val state: MutableState<String>,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(newValue: Any?): Any? = when (kind) {
        0 -> run {
            state.value = newValue as String
            Unit
        }
        else -> run {
            state.value = newValue as String
            Unit
        }
    }
}
