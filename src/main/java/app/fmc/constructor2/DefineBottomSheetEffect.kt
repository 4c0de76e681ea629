/*
 * Launches a coroutine in the given scope that shows the sheet, and returns at once without
 * waiting for it.
 */
package app.fmc.constructor2

import app.popup.ModalSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

object DefineBottomSheetEffect {
    operator fun invoke(scope: CoroutineScope, sheetState: ModalSheetState) {
        scope.launch {
            BottomSheetDelayEffect(sheetState)()
        }
    }
}
