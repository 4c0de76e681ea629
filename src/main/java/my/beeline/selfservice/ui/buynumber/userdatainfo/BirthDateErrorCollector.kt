package my.beeline.selfservice.ui.buynumber.userdatainfo

import my.beeline.hub.localization.LocalizationManager
import lm.h_2
import m0.m1_2
import my.beeline.selfservice.ui.areDocIssueAndBirthDatesValid

internal class BirthDateErrorCollector<T>(
    private val birthDateErrorChanged: (String) -> Unit,
    private val localizationManager: LocalizationManager,
    private val birthDateError: m1_2<String>,
    private val issueDate: m1_2<String>
) : h_2<String> {
    override suspend fun emit(value: String): Unit {
        // Birth date cross-check happens only after its own validation succeeds.
        if (DateDefaults.dateValidation(value, birthDateErrorChanged, localizationManager)) {
            // Same ddMMyyyy rule as the issue date, with the arguments as issue then birth.
            birthDateError.value = if (!areDocIssueAndBirthDatesValid(issueDate.value, value, "ddMMyyyy"))
                localizationManager.getString("registration_form_birthdate_greater_then_issue_date_error_message") else ""
        }
    }
}
