/*
 * Scrolls the lazy list to the first message in the captured state whose id equals messageId; an
 * unknown id gives -1 and no scroll happens.
 */
package messenger.ui.chat

import androidx.compose.foundation.lazy.LazyListState
import app.messenger.chat.ChatContract

internal class ScrollToMessageDelayed(
    private val uiState: ChatContract.ChatState,
    private val listState: LazyListState,
    private val messageId: String
) {
    suspend operator fun invoke() {
        val index = this.uiState.messages.indexOfFirst { message ->
            (message.id) == (this.messageId)
        }
        if (index >= 0) listState.scrollToItem(index)
    }
}
