package solsarix.details

import Tg.y_2
import app.popup.ModalSheetState

/**
 * Coroutine body that hides the given modal sheet when it is launched.
 */
class OnCloseSheetCoroutine(val sheetState: ModalSheetState) : suspend (y_2) -> Unit {
    override suspend fun invoke(scope: y_2) {
        sheetState.hide()
    }
}
