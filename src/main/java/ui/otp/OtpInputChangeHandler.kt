/*
 * Acts as a text-change callback that stores each new value, hides the hint, then forwards the
 * same value to onChange.
 */
package ui.otp

import androidx.compose.runtime.MutableState

class OtpInputChangeHandler(
        private val onChange: (String) -> Unit,
        private val valueState: MutableState<String>,
        private val visibleState: MutableState<Boolean>
) : (String) -> Unit {
    override fun invoke(value: String) {
        valueState.value = value
        visibleState.value = false
        onChange(value)
    }
}
