/*
 * Hides the sheet, marks the connected page as shown in the roaming state, and then reloads the
 * country list in the view model's own scope, so the reload outlives the caller's coroutine.
 */
package roaming.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.popup.ModalSheetState

internal class RoamingResetCoroutine(
    private val repository: ModalSheetState,
    private val viewModel: DefaultB2BRoamingComponent
) {
    suspend fun invoke(scope: CoroutineScope) {
        repository.hide()
        val roamingVm = viewModel.viewModel
        roamingVm.mutableState.update {
            it.copy(showConnectedPage = true)
        }
        roamingVm.scope.launch {
            LoadCountryListCoroutine(roamingVm).invoke(this)
        }
    }
}
