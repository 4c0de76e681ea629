/*
 * Runs until cancelled, checking day and month text from Compose state and storing any resulting
 * message in the matching error state.
 */
package my.beeline.hub.core_identification.self_service

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.drop
import my.beeline.hub.core_identification.DateDefaults
import my.beeline.hub.localization.LocalizationManager

suspend fun dateValidationLoop(
	dayState: MutableState<String>,
	monthState: MutableState<String>,
	monthOnChange: (String) -> Unit,
	localizationManager: LocalizationManager,
	dayOnChange: (String) -> Unit,
	dayError: MutableState<String>,
	monthError: MutableState<String>
) {
	// Skip the initial values so validation only runs after the user edits a field
	val dayStateFlow = snapshotFlow { dayState.value }.drop(1)
	val monthStateFlow = snapshotFlow { monthState.value }.drop(1)
	// Because combine waits for both dropped flows, nothing is checked until the day and month
	// have each changed once; after that, editing either field re-checks both.
	dayStateFlow.combine(monthStateFlow) { t1, t2 -> t1 to t2 }.collect { (day, month) ->
		if (DateDefaults.dateValidation(day, monthOnChange, localizationManager)) {
			// A null message leaves the earlier error text in place.
			errorMessageString(true, localizationManager, day, month)?.let { dayError.value = it }
		}
		if (DateDefaults.dateValidation(month, dayOnChange, localizationManager)) {
			errorMessageString(false, localizationManager, day, month)?.let { monthError.value = it }
		}
	}
}
