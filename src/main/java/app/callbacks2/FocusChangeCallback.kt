/*
 * Calls the stored callback when focus changes: kind 0 calls it only when the incoming FocusState
 * is focused, and every other kind calls it on each invocation, whatever the value.
 */
package app.callbacks2

import androidx.compose.ui.focus.FocusState

class FocusChangeCallback(
    private val kind: Int,
    private val callback: Function0<Unit>
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val focusState = value as FocusState
                if (focusState.isFocused) {
                    callback.invoke()
                }
            }

            1 -> {
                callback.invoke()
            }

            else -> {
                callback.invoke()
            }
        }
        return Unit
    }
}
