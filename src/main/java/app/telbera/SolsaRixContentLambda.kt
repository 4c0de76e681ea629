/*
 * Calling it as a function suspends while the held modal sheet hides.
 */
package app.telbera

import app.popup.ModalSheetState
import kotlinx.coroutines.CoroutineScope

class SolsaRixContentLambda(private val offerActions: ModalSheetState) {
    suspend operator fun invoke(scope: CoroutineScope) {
        offerActions.hide()
    }
}
