/*
 * Submit handler for the ID data form. It first requires a non-blank issuer, then submits only
 * when all three error states are blank. It copies the edited values into the given IdData and
 * passes the result to onClick. Date error texts are set by other code; this class sets only the
 * issuer error.
 */
package my.beeline.selfservice.ui.buynumber.userdatainfo

import androidx.compose.runtime.MutableState
import my.beeline.hub.localization.LocalizationManager
import my.beeline.selfservice.data.IdData

class IdDataSubmit(
    private val issuer: MutableState<String>,
    private val issuerError: MutableState<String>,
    private val localizationManager: LocalizationManager,
    private val issueDateError: MutableState<String>,
    private val birthDateError: MutableState<String>,
    private val onClick: (IdData) -> Unit,
    private val gender: MutableState<String>,
    private val issueDate: MutableState<String>,
    private val birthDate: MutableState<String>,
    private val idData: IdData
) : () -> Unit {
    override fun invoke() {
        // A blank issuer sets its error and returns, so nothing is submitted on this tap.
        if (issuer.value.isBlank()) {
            issuerError.value =
                localizationManager.getString("registration_form_blank_error_message")
            return
        }
        // If any error text is non-blank, the tap does nothing and shows no new message.
        if (issueDateError.value.isBlank() &&
            birthDateError.value.isBlank() &&
            issuerError.value.isBlank()
        ) {
            // Maps the localized gender label back to its code
            val genderString =
                if (gender.value != localizationManager.getString("M")) "F" else "M"
            // copy keeps every other idData field as given. Any gender other than the localized
            // "M" label, blank included, becomes "F".
            onClick(
                idData.copy(
                    issuer = issuer.value,
                    gender = genderString,
                    issueDate = issueDate.value,
                    birthDate = birthDate.value,
                )
            )
        }
    }


}
