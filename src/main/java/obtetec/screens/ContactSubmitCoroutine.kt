/*
 * Suspends the calling coroutine while the given modal sheet is hidden.
 */
package obtetec.screens

import app.popup.ModalSheetState
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.hideSheet(
    sheetState: ModalSheetState,
) {
    sheetState.hide()
}
