/*
 * Writes a callback argument into a Compose MutableState, casting it to ScreenOption for kind 2
 * and to String for every other kind.
 */
package app.callbacks2

import androidx.compose.runtime.MutableState

class StateValueSetter2(
    val state: MutableState<Any?>,
    val kind: Int
) : (Any?) -> Unit {

    override fun invoke(p0: Any?) {
        when (kind) {
            0 -> state.value = p0 as String
            1 -> {
                val txt = p0 as String
                // Longer text is dropped, not cut: "1234567" leaves the state as it was.
                if (txt.length <= 6) {
                    state.value = txt
                }
            }

            2 -> state.value = p0 as ScreenOption
            else -> state.value = p0 as String
        }
    }
}
