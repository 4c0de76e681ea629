package my.beeline.hub.ui.weldetec.telbera

import app.popup.ModalSheetState
import kotlinx.coroutines.CoroutineScope

/**
 * Suspending lambda like the connect one; it ignores the scope and only calls hide() on the
 * wrapped sheet state.
 */
internal class HideInstructionBottomSheetLambda(private val hideAction: ModalSheetState) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        hideAction.hide()
    }
}
