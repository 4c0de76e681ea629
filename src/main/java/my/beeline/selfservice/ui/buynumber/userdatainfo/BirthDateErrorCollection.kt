/*
 * Watches the birth-date text state and hands every value it reports to a BirthDateErrorCollector,
 * which validates the value and sets the birth-date error by comparing it with the issue date.
 */
package my.beeline.selfservice.ui.buynumber.userdatainfo

import androidx.compose.runtime.snapshotFlow
import my.beeline.hub.localization.LocalizationManager
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState

internal suspend fun CoroutineScope.collectBirthDateErrors(
    birthDate: MutableState<String>,
    birthDateErrorChanged: (String) -> Unit,
    localizationManager: LocalizationManager,
    birthDateError: MutableState<String>,
    issueDate: MutableState<String>
): Unit {
    // snapshotFlow emits the current value first and then each changed value; collect suspends
    // until the calling scope is cancelled.
    snapshotFlow { birthDate.value }
        .collect(
            BirthDateErrorCollector<Any?>(
                birthDateErrorChanged,
                localizationManager,
                birthDateError,
                issueDate
            )
        )
}
