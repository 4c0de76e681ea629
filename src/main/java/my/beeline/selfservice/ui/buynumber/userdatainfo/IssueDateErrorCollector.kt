package my.beeline.selfservice.ui.buynumber.userdatainfo

import my.beeline.hub.localization.LocalizationManager
import lm.h_2
import m0.m1_2
import my.beeline.selfservice.ui.areDocIssueAndBirthDatesValid

internal class IssueDateErrorCollector<T>(
    private val issueDateErrorChanged: (String) -> Unit,
    private val localizationManager: LocalizationManager,
    private val issueDateError: m1_2<String>,
    private val birthDate: m1_2<String>
) : h_2<String> {
    override suspend fun emit(value: String): Unit {
        // Cross-check with birth date runs only when the date itself passes validation.
        if (DateDefaults.dateValidation(value, issueDateErrorChanged, localizationManager)) {
            // Dates compared in ddMMyyyy form; an empty string clears the error.
            issueDateError.value = if (!areDocIssueAndBirthDatesValid(value, birthDate.value, "ddMMyyyy"))
                localizationManager.getString("registration_form_issue_date_less_then_birthdate_error_message") else ""
        }
    }
}
