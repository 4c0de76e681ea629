/*
 * Forwards each input to both the held state and the setValue callback, but only when visibleState
 * was true at construction; otherwise input is dropped.
 */
package app.otp

import androidx.compose.runtime.MutableState

class ConditionalValueSetter(
    private val visibleState: Boolean,
    private val setValue: (String) -> Unit,
    private val value: MutableState<String>
) :
    (String) -> Unit {
    override fun invoke(input: String) {
        if (visibleState) {
            value.value = input
            setValue(input)
        }
    }
}
