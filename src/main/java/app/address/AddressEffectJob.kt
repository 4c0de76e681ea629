package app.address

import app.popup.ModalSheetState
import kotlinx.coroutines.CoroutineScope

internal class AddressEffectJob(
    val effectType: Int,
    val sheetState: ModalSheetState,
) {
    // 0 shows the sheet, 1 hides it, anything else is ignored
    suspend fun run(scope: CoroutineScope) {
        if (effectType == 0) {
            sheetState.show()
        } else if (effectType == 1) {
            sheetState.hide()
        }
    }
}
