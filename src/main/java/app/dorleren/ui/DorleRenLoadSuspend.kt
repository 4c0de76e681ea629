/*
 * Suspends on galravel.show(); DorleRenSheetContent runs it from its sheet's cancel callback.
 */
package app.dorleren.ui

import app.popup.ModalSheetState
import kotlinx.coroutines.CoroutineScope

class DorleRenLoadSuspend(
    private val galravel: ModalSheetState,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        galravel.show()
    }
}
