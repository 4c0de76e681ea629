package app.ui.topup

import androidx.compose.runtime.MutableState

/** Writes an input value into [targetState]; [mode] selects how the value is handled. */
class ValueSetter<T>(private val targetState: MutableState<T>, private val mode: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(it: Any?) {
        // Mode 0 is length-limited text, mode 1 a nullable Double, any other value plain text; a
        // mismatched input type throws ClassCastException.
        when (mode) {
            0 -> {
                val text = it as String
                // Text longer than 10 characters is ignored
                if (text.length <= 10) {
                    targetState.value = text as T
                }
            }
            1 -> {
                targetState.value = it as Double? as T
            }
            else -> {
                targetState.value = it as String as T
            }
        }
    }
}
