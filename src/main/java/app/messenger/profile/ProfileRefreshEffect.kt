/*
 * Shows the modal sheet; run suspends, so it needs a coroutine.
 */
package app.messenger.profile

import app.popup.ModalSheetState

class ProfileRefreshEffect(
    private val sheetController: ModalSheetState,
) {
    suspend fun run() {
        sheetController.show()
    }
}
