/*
 * Wraps a message click callback: each click launches hiding of the modal sheet in the given
 * scope, then forwards the message at once without waiting for the hide to finish.
 */
package chat.component

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import my.beeline.hub.feature.messenger.data.model.Message
import app.popup.ModalSheetState

class MessageClickHandler(
    private val scope: CoroutineScope,
    private val onClick: (Message) -> Unit,
    private val listState: ModalSheetState
) : (Message) -> Unit {


    override fun invoke(clickedMessage: Message) {
        // Hide the sheet before passing the click on
        scope.launch {
            listState.hide()
        }
        onClick(clickedMessage)
    }
}
