package app.b2b.description

import app.popup.ModalSheetState

/**
 * Shows the modal bottom sheet.
 *
 * @param [sheetState] The bottom sheet state.
 */
public suspend fun showServiceDescription(sheetState: ModalSheetState) {
    // Suspends until the sheet's show call returns.
    sheetState.show()
}
