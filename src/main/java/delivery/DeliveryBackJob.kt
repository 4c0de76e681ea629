/*
 * Shows the given modal sheet; run suspends, so callers need a coroutine.
 */
package delivery

import app.popup.ModalSheetState

internal class DeliveryBackJob(
    private val actions: ModalSheetState,
) {
    suspend fun run() {
        actions.show()
    }
}
