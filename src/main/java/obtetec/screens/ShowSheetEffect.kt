/*
 * Hides the given modal sheet, suspending until the hide call returns.
 */
package obtetec.screens

import app.popup.ModalSheetState

internal suspend fun ShowSheetEffect(sheetState: ModalSheetState) {
    sheetState.hide()
}
