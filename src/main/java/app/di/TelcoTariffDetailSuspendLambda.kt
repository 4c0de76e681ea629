/*
 * A suspending block run in a coroutine scope that hides the held modal sheet; the scope goes
 * unused.
 */
package app.di

import app.popup.ModalSheetState
import kotlinx.coroutines.CoroutineScope

class TelcoTariffDetailSuspendLambda(
    val activeDialog: ModalSheetState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activeDialog.hide()
    }
}
