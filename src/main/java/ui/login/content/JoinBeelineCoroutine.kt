/*
 * Shows the modal sheet, waits until that suspending call returns, and then reports JOIN_BEELINE
 * together with the given flag.
 */
package ui.login.content

import agnostic.AgnosticAction
import app.popup.ModalSheetState

suspend fun JoinBeelineCoroutine(
    sheetState: ModalSheetState,
    onJoinBeelineClick: (AgnosticAction, Boolean) -> Unit,
    checked: Boolean,
) {
    sheetState.show()
    onJoinBeelineClick.invoke(AgnosticAction.JOIN_BEELINE, checked)
}
