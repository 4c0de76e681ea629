package my.beeline.hub.ui.weldetec.telbera

import app.popup.ModalSheetState
import kotlinx.coroutines.CoroutineScope

/**
 * Suspending block that ignores its scope and makes a single call on the wrapped sheet state.
 */
internal class HideConnectBottomSheetLambda(private val hideAction: ModalSheetState) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        hideAction.show()
    }
}
