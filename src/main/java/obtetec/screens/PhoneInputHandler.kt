/*
 * Wraps a field-input callback. Each input first sets the shared validity flag to whether the
 * value has exactly ten characters, so "7012345678" sets it true and "701234567" sets it false. It
 * then forwards type, id and value unchanged.
 */
package obtetec.screens

import androidx.compose.runtime.MutableState
import app.auth5.VerificationMethod

internal class PhoneInputHandler(
    private val onFieldChanged: (VerificationMethod, String, String) -> Unit,
    private val isValid: MutableState<Boolean>
) : (VerificationMethod, String, String) -> Unit {
    override fun invoke(type: VerificationMethod, id: String, value: String) {
        isValid.value = value.length == 10
        onFieldChanged(type, id, value)
    }
}
