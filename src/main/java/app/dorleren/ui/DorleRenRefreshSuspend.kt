/*
 * Suspends on galravel.hide(), the counterpart to DorleRenLoadSuspend calling show().
 */
package app.dorleren.ui

import app.popup.ModalSheetState
import kotlinx.coroutines.CoroutineScope

class DorleRenRefreshSuspend(
    private val galravel: ModalSheetState,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        galravel.hide()
    }
}
