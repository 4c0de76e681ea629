/*
 * Validates each emitted (issue date, birth date) pair, such as one from combineDates. For each
 * date whose DateDefaults.dateValidation call returns true, the matching error state is set from
 * errorMessageString, whose flag is true for the issue date and false for the birth date.
 */
package my.beeline.selfservice.ui.buynumber.userdataregister

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector
import my.beeline.hub.localization.LocalizationManager
import my.beeline.selfservice.ui.buynumber.userdatainfo.DateDefaults

/**
 * Collector that validates issue and birth dates and sets error messages accordingly.
 */
class DateValidationCollector(
    private val issueDateErrorChanged: (String) -> Unit,
    private val localizationManager: LocalizationManager,
    private val birthDateErrorChanged: (String) -> Unit,
    private val issueDateError: MutableState<String>,
    private val birthDateError: MutableState<String>
) : FlowCollector<Pair<String, String>> {
    override suspend fun emit(value: Pair<String, String>) {
        if (DateDefaults.dateValidation(value.first, issueDateErrorChanged, localizationManager)) {
            // A null message is stored as an empty string.
            issueDateError.value =
                errorMessageString(true, localizationManager, value.first, value.second) ?: ""
        }
        // Runs regardless of the issue date result.
        if (DateDefaults.dateValidation(value.second, birthDateErrorChanged, localizationManager)) {
            birthDateError.value =
                errorMessageString(false, localizationManager, value.first, value.second) ?: ""
        }
    }
}
