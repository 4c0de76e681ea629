package obbefen.ui

import app.popup.ModalSheetState

/**
 * Hides the modal sheet; because it suspends, callers launch it from a coroutine scope.
 */
internal suspend fun ObbeFenEffect(sheetState: ModalSheetState) {
    sheetState.hide()
}
