/*
 * Suspend effect that hides the given modal sheet state when invoked.
 */
package roaming2

import app.popup.ModalSheetState
import kotlinx.coroutines.CoroutineScope

class RoamingDetailsSecondEffect(private val viewModel: ModalSheetState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.hide()
    }
}
