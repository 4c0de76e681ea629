/*
 * Suspend function object that ignores its CoroutineScope and only calls show() on interactor.
 */
package app.buynumber.delivery

import app.popup.ModalSheetState
import kotlinx.coroutines.CoroutineScope

class DeliveryLoadContinuation(
    val interactor: ModalSheetState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        interactor.show()
    }
}
