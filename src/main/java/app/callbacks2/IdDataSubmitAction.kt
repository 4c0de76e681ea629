/*
 * Checks a registration form held in Compose state before submitting it. Each run first writes a
 * blank-field error, or clears it, in every field's error state. It then builds IdData from the
 * inputs only if no error state is set and a nationality was chosen. The localization supplies
 * both the error text and the labels that document type and nationality are compared against.
 */
package app.callbacks2

import androidx.compose.runtime.MutableState
import my.beeline.hub.identification.selfservice.register.UserRegisterComponent
import my.beeline.selfservice.data.IdData

/**
 * Marks every blank input with an error message and, once all inputs are filled,
 * passes the collected [IdData] to [onResult].
 */
class IdDataSubmitAction(
    private val state: UserRegisterComponent.State.Localization,
    private val nationality: String,
    private val onResult: (IdData) -> Unit,
    private val idData: IdData,
    private val documentType: String,
    private val surnameInput: MutableState<String>,
    private val surnameState: MutableState<String?>,
    private val nameInput: MutableState<String>,
    private val nameState: MutableState<String?>,
    private val patronymicInput: MutableState<String>,
    private val patronymicState: MutableState<String?>,
    private val birthDateInput: MutableState<String>,
    private val birthDateState: MutableState<String?>,
    private val documentNumberInput: MutableState<String>,
    private val documentNumberState: MutableState<String?>,
    private val expiryDateInput: MutableState<String>,
    private val expiryDateState: MutableState<String?>,
    private val issuePlaceState: MutableState<String?>
) : () -> Unit {
    override fun invoke() {
        // takeIf passes only true, so a blank input gets the localized error and a filled one gets
        // null. An input of only spaces is blank; "abc" clears the error.
        surnameState.value = surnameInput.value.isBlank().takeIf { it }?.let { state.blankErrorMessage }
        nameState.value = nameInput.value.isBlank().takeIf { it }?.let { state.blankErrorMessage }
        patronymicState.value = patronymicInput.value.isBlank().takeIf { it }?.let { state.blankErrorMessage }
        nameState.value = nameInput.value.isBlank().takeIf { it }?.let { state.blankErrorMessage }
        birthDateState.value = birthDateInput.value.isBlank().takeIf { it }?.let { state.blankErrorMessage }
        documentNumberState.value = documentNumberInput.value.isBlank().takeIf { it }?.let { state.blankErrorMessage }
        expiryDateState.value = expiryDateInput.value.isBlank().takeIf { it }?.let { state.blankErrorMessage }
        
        // The issue-place state and the document type are not checked here, so submission does not
        // depend on them.
        if (
            documentNumberState.value.isNullOrBlank() && birthDateState.value.isNullOrBlank() && surnameState.value.isNullOrBlank() && patronymicState.value.isNullOrBlank() && nameState.value.isNullOrBlank() && expiryDateState.value.isNullOrBlank() && nationality.isNotBlank()
        ) {
            val data = IdData(
                firstName = nameInput.value,
                middleName = patronymicInput.value,
                issueDate = expiryDateInput.value,
                gender = if (nationality == state.male) "M" else "F",
                issuer = issuePlaceState.value,
                docNumber = documentNumberInput.value,
                expirationDate = idData.expirationDate,
                birthDate = birthDateInput.value,
                docTypeValue = when (documentType) {
                    // The document type is matched against localized labels; any other value,
                    // including an empty one, maps to NATIONAL_ID.
                    state.passport -> "PASSPORT"
                    state.foreignPassport -> "NONRESIDENT_PASSPORT"
                    else -> "NATIONAL_ID"
                },
                lastName = surnameInput.value
            )
            // The callback runs only when every check passed; otherwise the error states set above
            // stay in place for the form to show.
            onResult(data)
        }
    }
}
