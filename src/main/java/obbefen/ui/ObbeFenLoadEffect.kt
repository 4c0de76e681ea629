package obbefen.ui

import app.popup.ModalSheetState

/**
 * Shows the modal sheet; because it suspends, callers launch it from a coroutine scope.
 */
internal suspend fun ObbeFenLoadEffect(sheetState: ModalSheetState) {
    sheetState.show()
}
