package app.b2b.description

import app.popup.ModalSheetState

/**
 * Hides the modal bottom sheet.
 *
 * @param [sheetState] The bottom sheet state.
 */
public suspend fun refreshServiceDescription(sheetState: ModalSheetState) {
    // The connect-service sheet's hide button calls this, so it only hides the sheet.
    sheetState.hide()
}
