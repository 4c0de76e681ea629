/*
 * Adds one lazy list item per contact from the state, drawn as a RecentChat row with the state's
 * chat bot icon and followed by an 8dp gap.
 */
package chatlist.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import messenger.chat.MessengerChatCallbacks
import my.beeline.hub.feature.messenger.api.model.messages.MessengerContact

internal fun LazyListScope.contactListItems(
    listState: MessengerChatCallbacks.State,
    onContactClick: (contact: MessengerContact) -> Unit,
) {
    // A null list becomes empty, so no items are added, and the index is ignored.
    itemsIndexed(listState.list.orEmpty()) { _, contact ->
        RecentChat(listState.chatBotIcon, contact, onContactClick, null)
        Spacer(Modifier.height(8.dp))
    }
}
