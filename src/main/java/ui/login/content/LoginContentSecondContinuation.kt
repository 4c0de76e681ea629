/*
 * Shows the modal sheet; MessageScreenCollector launches this for each non-null message.
 */
package ui.login.content

import app.popup.ModalSheetState

suspend fun LoginContentSecondContinuation(
    state: ModalSheetState
) {
    state.show()
}
