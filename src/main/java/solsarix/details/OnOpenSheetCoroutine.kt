package solsarix.details

import Tg.y_2
import app.popup.ModalSheetState

/**
 * Coroutine body that shows the given modal sheet when it is launched.
 */
class OnOpenSheetCoroutine(val sheetState: ModalSheetState) : suspend (y_2) -> Unit {
    override suspend fun invoke(scope: y_2) {
        sheetState.show()
    }
}
