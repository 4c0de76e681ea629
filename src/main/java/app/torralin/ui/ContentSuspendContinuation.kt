/*
 * Opens the given modal sheet through a suspending invoke.
 */
package app.torralin.ui

import app.popup.ModalSheetState

internal class ContentSuspendContinuation(private val sheetState: ModalSheetState) {

    suspend operator fun invoke() {
        sheetState.show()
    }
}
