/*
 * Hides the modal sheet; run suspends, so call it from a coroutine.
 */
package app.messenger.profile

import app.popup.ModalSheetState

class ProfileDismissEffect(
    private val sheetController: ModalSheetState,
) {
    suspend fun run() {
        sheetController.hide()
    }
}
