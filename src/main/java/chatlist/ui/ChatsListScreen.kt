/*
 * Renders the chat contact list screen: a Scaffold whose padded, themed Box holds a scrolling
 * LazyColumn of contact rows and, for short lists, an empty-state message. contactListItems builds
 * the rows from the same state and click callback, so a tap on a contact goes straight to the
 * caller's onContactClick.
 */
package chatlist.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import messenger.chat.MessengerChatCallbacks
import chat.component.MessagesNotFoundComponent
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.feature.messenger.api.model.messages.MessengerContact

@Composable
fun ChatsList(
    listState: MessengerChatCallbacks.State,
    onContactClick: (contact: MessengerContact) -> Unit,
) {
    Scaffold { scaffoldPadding ->
        Box(
            Modifier
                .padding(scaffoldPadding)
                .background(InitiumTheme.colors.backgroundColors.primary)
        ) {
            // Fills the Box and insets its rows by 16dp on every side.
            LazyColumn(
                Modifier.fillMaxSize(),
                contentPadding = PaddingValues(16.dp),
            ) {
                contactListItems(listState, onContactClick)
            }
            // With at most one contact the empty-state message is shown under the list
            if (listState.list.isNullOrEmpty() || listState.list.size <= 1) {
                // Box stacks its children, so this Column is layered over the LazyColumn from the
                // top-left. For example, one contact gives size 1, so the row and the message both
                // show, while two contacts hide the message.
                Column(Modifier.fillMaxWidth()) {
                    MessagesNotFoundComponent(
                        listState.emptyChatText,
                        Modifier.weight(1f)
                    )
                }
            }
        }
    }
}
