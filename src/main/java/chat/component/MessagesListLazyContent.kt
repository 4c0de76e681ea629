/*
 * Supplies the message rows to a LazyColumn as a callable object. Each message becomes a
 * MessageItem followed by an 8 dp spacer, and its clicks go through a MessageClickHandler that
 * starts hiding the sheet before forwarding.
 */
package chat.component

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import my.beeline.hub.feature.messenger.data.model.Message
import app.popup.ModalSheetState
import androidx.compose.runtime.snapshots.SnapshotStateList

class MessagesListLazyContent(
    private val messages: SnapshotStateList<Message>,
    private val scope: CoroutineScope,
    private val listState: ModalSheetState,
    private val onMessageClick: (Message) -> Unit,
    private val onReplyClick: (Message) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(lazy: LazyListScope) {
        // An empty list emits no items at all.
        if (messages.isNotEmpty()) {
            // Keys are positions rather than message identities: after an insert at index 0, key 0
            // holds the new message and the former first message moves to key 1.
            lazy.itemsIndexed(
                messages,
                key = { idx, message -> idx }
            ) { idx, message ->
                val onClick = remember(scope, listState, onMessageClick) {
                    MessageClickHandler(scope, onMessageClick, listState)
                }

                MessageItem(
                    message = message,
                    onMessageClick = onClick,
                    onReplyClick = onReplyClick,
                    modifier = Modifier.fillMaxWidth().animateItem()
                )
                // The spacer is emitted inside the same item, so it moves with that item's
                // animation.
                Spacer(modifier = Modifier.size(8.dp))
            }
        }
    }
}
