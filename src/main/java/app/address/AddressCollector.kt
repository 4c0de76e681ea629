/*
 * Receives Int effect codes and launches each in scope as an AddressEffectJob, so emit returns
 * without waiting for the sheet.
 */
package app.address

import app.popup.ModalSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class AddressCollector(
    val scope: CoroutineScope,
    val sheetState: ModalSheetState,
) : FlowCollector<Int> {
    override suspend fun emit(shouldShow: Int) {
        scope.launch {
            AddressEffectJob(shouldShow, sheetState).run(this)
        }
    }
}
