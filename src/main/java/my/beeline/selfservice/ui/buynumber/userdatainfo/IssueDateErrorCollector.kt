/*
 * Validates each emitted issue-date string: once DateDefaults.dateValidation accepts it,
 * issueDateError gets a localized message when the issue date fails the ordering check against the
 * birth date, or is cleared otherwise.
 */
package my.beeline.selfservice.ui.buynumber.userdatainfo

import my.beeline.hub.localization.LocalizationManager
import kotlinx.coroutines.flow.FlowCollector
import androidx.compose.runtime.MutableState
import my.beeline.selfservice.ui.areDocIssueAndBirthDatesValid

internal class IssueDateErrorCollector<T>(
    private val issueDateErrorChanged: (String) -> Unit,
    private val localizationManager: LocalizationManager,
    private val issueDateError: MutableState<String>,
    private val birthDate: MutableState<String>
) : FlowCollector<String> {
    override suspend fun emit(value: String): Unit {
        // A false result from dateValidation leaves issueDateError as it was.
        if (DateDefaults.dateValidation(value, issueDateErrorChanged, localizationManager)) {
            // The argument order matches the birth-date collector: issue date first, then birth
            // date, in ddMMyyyy; the birth date is read at emit time.
            issueDateError.value = if (!areDocIssueAndBirthDatesValid(value, birthDate.value, "ddMMyyyy"))
                localizationManager.getString("registration_form_issue_date_less_then_birthdate_error_message") else ""
        }
    }
}
