package messenger.ui.chat

import androidx.compose.foundation.lazy.LazyListState
import app.messenger.chat.ChatContract

/**
 * Scrolls the list to the message whose id matches messageId.
 */
internal class ScrollToMessageAction(
    private val uiState: ChatContract.ChatState,
    private val listState: LazyListState,
    private val messageId: String
) {
    suspend operator fun invoke() {
        // Gives -1 when no message has that id, and then the list is not scrolled.
        val index = this.uiState.messages.indexOfFirst { message ->
            (message.id) == (this.messageId)
        }
        if (index < 0) return
        listState.scrollToItem(index)
    }
}
