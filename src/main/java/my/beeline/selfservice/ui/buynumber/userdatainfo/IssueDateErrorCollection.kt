/*
 * Watches the issue-date text state and hands every value it reports to an
 * IssueDateErrorCollector, which validates the value and sets the issue-date error by comparing it
 * with the birth date.
 */
package my.beeline.selfservice.ui.buynumber.userdatainfo

import androidx.compose.runtime.snapshotFlow
import my.beeline.hub.localization.LocalizationManager
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState

internal suspend fun CoroutineScope.collectIssueDateErrors(
    issueDate: MutableState<String>,
    issueDateErrorChanged: (String) -> Unit,
    localizationManager: LocalizationManager,
    issueDateError: MutableState<String>,
    birthDate: MutableState<String>
): Unit {
    // The first emission is the current value and later ones follow changes; collect keeps
    // suspending until the scope is cancelled.
    snapshotFlow { issueDate.value }
        .collect(
            IssueDateErrorCollector<Any?>(
                issueDateErrorChanged,
                localizationManager,
                issueDateError,
                birthDate
            )
        )
}
