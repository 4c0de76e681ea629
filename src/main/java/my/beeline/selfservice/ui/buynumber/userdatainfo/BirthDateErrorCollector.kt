/*
 * Validates each emitted birth-date string: once DateDefaults.dateValidation accepts it,
 * birthDateError gets a localized ordering message when the issue and birth dates fail
 * areDocIssueAndBirthDatesValid, or is cleared otherwise.
 */
package my.beeline.selfservice.ui.buynumber.userdatainfo

import my.beeline.hub.localization.LocalizationManager
import kotlinx.coroutines.flow.FlowCollector
import androidx.compose.runtime.MutableState
import my.beeline.selfservice.ui.areDocIssueAndBirthDatesValid

internal class BirthDateErrorCollector<T>(
    private val birthDateErrorChanged: (String) -> Unit,
    private val localizationManager: LocalizationManager,
    private val birthDateError: MutableState<String>,
    private val issueDate: MutableState<String>
) : FlowCollector<String> {
    override suspend fun emit(value: String): Unit {
        // When dateValidation returns false, this method leaves birthDateError unchanged.
        if (DateDefaults.dateValidation(value, birthDateErrorChanged, localizationManager)) {
            // The issue date comes first and the new birth date second, both in ddMMyyyy; the
            // issue date is read at emit time, so editing only the issue date does not rerun this
            // check.
            birthDateError.value = if (!areDocIssueAndBirthDatesValid(issueDate.value, value, "ddMMyyyy"))
                localizationManager.getString("registration_form_birthdate_greater_then_issue_date_error_message") else ""
        }
    }
}
