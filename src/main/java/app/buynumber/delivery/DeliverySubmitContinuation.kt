/*
 * Suspend function object that ignores its CoroutineScope and only calls hide() on viewModel.
 */
package app.buynumber.delivery

import app.popup.ModalSheetState
import kotlinx.coroutines.CoroutineScope

class DeliverySubmitContinuation(
    val viewModel: ModalSheetState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.hide()
    }
}
