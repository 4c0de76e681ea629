package my.beeline.hub.feature.messenger.ui.chat.component

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import my.beeline.hub.feature.messenger.data.model.Message

/**
 * A long press on a message: hands the message to [messageSelectedState], which the options sheet
 * acts on, and opens that sheet.
 */
internal class MessageActionsHandler(
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
    private val messageSelectedState: (Message) -> Unit,
) : (Message) -> Unit {

    override fun invoke(message: Message) {
        messageSelectedState(message)
        scope.launch { sheetState.show() }
    }
}
