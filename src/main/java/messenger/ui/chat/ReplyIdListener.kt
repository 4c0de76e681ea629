/*
 * Callable that takes a replied-message id and asks the repository to scroll the list controller
 * to that message.
 */
package messenger.ui.chat

import app.messenger.chat.MessengerChatContract
import app.ui.list.ListScrollController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ReplyIdListener(
    val scope: CoroutineScope,
    val repository: MessengerChatContract.ChatRepository,
    val session: ListScrollController,
) : (String) -> Unit {

    override fun invoke(replyId: String) {
        // invoke returns at once, and the scroll runs later in the coroutine scope.
        scope.launch {
            repository.scrollToRepliedMessage(session, replyId)
        }
    }
}
