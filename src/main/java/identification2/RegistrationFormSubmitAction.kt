/*
 * Validates the form fields when invoked. If they pass, it sends onSubmit a copy of idData with
 * the name, birth place, document number and a one-letter gender code.
 */
package identification2

import androidx.compose.runtime.MutableState
import localization.Translator
import my.beeline.selfservice.data.IdData

private class RegistrationFormSubmitAction(
    private val errorState: MutableState<String>,
    private val stringProvider: Translator,
    private val surnameState: MutableState<String>,
    private val patronymicState: MutableState<String>,
    private val onSubmit: (IdData) -> Unit,
    private val gender: String,
    private val idData: IdData,
    private val nameState: MutableState<String>,
    private val birthPlaceState: MutableState<String>,
    private val documentNumberState: MutableState<String>
) : () -> Unit {

    override fun invoke() {
        // A blank name sets the translated error message and stops, so nothing is submitted.
        if (nameState.value.isBlank()) {
            errorState.value = stringProvider.translate("registration_form_blank_error_message")
        } else if (surnameState.value.isBlank() && patronymicState.value.isBlank() && errorState.value.isBlank()) {
            // gender is compared with the translation of "M"; any other value becomes "F".
            val genderData = when (gender) {
                stringProvider.translate("M") -> "M"
                else -> "F"
            }
            val birthPlace = birthPlaceState.value
            val name = nameState.value
            val documentNumber = documentNumberState.value
            val updatedData = idData.copy(
                name = name,
                birthPlace = birthPlace,
                documentNumber = documentNumber,
                gender = genderData,
            )
            onSubmit(updatedData)
        }
    }
}
