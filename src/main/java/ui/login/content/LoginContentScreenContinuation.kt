/*
 * Hides the modal sheet through its state; the sheet's cancel action calls this.
 */
package ui.login.content

import app.popup.ModalSheetState

suspend fun LoginContentScreenContinuation(
    state: ModalSheetState
) {
    state.hide()
}
