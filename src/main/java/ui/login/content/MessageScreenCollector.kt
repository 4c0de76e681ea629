package ui.login.content

import app.popup.ModalSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import my.beeline.hub.data.models.selfservice.MessageScreen

class MessageScreenCollector(
    val scope: CoroutineScope,
    val state: ModalSheetState
): FlowCollector<MessageScreen?> {

    /**
     * Null events are ignored; each non-null one (an unfinished number purchase) shows the sheet in
     * a separate coroutine so collection is not blocked by the show animation.
     */
    override suspend fun emit(value: MessageScreen?) {
        if (value != null) {
            scope.launch {
                LoginContentSecondContinuation(state)
            }
        }
    }
}
