package app.b2b.description

import app.popup.ModalSheetState

/**
 * Shows the modal bottom sheet.
 *
 * @param [sheetState] The bottom sheet state.
 */
public suspend fun refreshServiceDescription(sheetState: ModalSheetState) {
    // Has the same body as showServiceDescription and only shows the sheet.
    sheetState.show()
}
