/*
 * Hides the given modal sheet when invoked as a suspend function.
 */
package app.dashboard4

import app.popup.ModalSheetState

class HideContactNumberSheetEffect(
    private val sheetState: ModalSheetState
) {
    suspend operator fun invoke() {
        sheetState.hide()
    }
}
