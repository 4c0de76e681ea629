/*
 * Hides the held ModalSheetState when invoked as a suspend block taking a CoroutineScope.
 */
package solsarix.details

import kotlinx.coroutines.CoroutineScope
import app.popup.ModalSheetState

class OnCloseSheetCoroutine(val sheetState: ModalSheetState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.hide()
    }
}
