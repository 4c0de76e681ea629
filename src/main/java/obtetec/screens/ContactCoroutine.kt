/*
 * Suspends the calling coroutine while the given modal sheet is shown.
 */
package obtetec.screens

import app.popup.ModalSheetState
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.showSheet(
    sheetState: ModalSheetState,
) {
    sheetState.show()
}
