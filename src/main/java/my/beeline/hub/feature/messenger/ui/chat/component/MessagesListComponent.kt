/*
 * Shows a chat's messages in a reversed lazy column that scrolls through the caller's scrollState.
 * Each row gets the message, the reply callback and a long-click handler built from the shared
 * coroutine scope, the bottom-sheet state and omMessageClick. Positions in list map directly to
 * on-screen rows, with index 0 drawn at the bottom.
 */
package my.beeline.hub.feature.messenger.ui.chat.component

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import my.beeline.hub.feature.messenger.data.model.Message

@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun MessagesListComponent(
    list: SnapshotStateList<Message>,
    modalSheetState: ModalBottomSheetState,
    scrollState: LazyListState,
    omMessageClick: (Message) -> Unit,
    onReplyClick: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // Remembered across recompositions and shared by every row's long-click handler, so coroutines
    // launched through it are cancelled when this composable leaves the composition.
    val scope = rememberCoroutineScope()
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // reverseLayout puts index 0 at the bottom edge and makes the state's first visible item
        // the bottom one. Arrangement.Bottom keeps a list shorter than the viewport packed against
        // the bottom.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = scrollState,
            contentPadding = PaddingValues(16.dp),
            reverseLayout = true,
            verticalArrangement = Arrangement.Bottom
        ) {
            // An empty list emits no items, leaving only the empty box.
            if (list.isNotEmpty()) {
                // Keys are positions, not message identities. Inserting at the head shifts every
                // key, so animateItem and per-item state follow the index rather than the
                // message.
                itemsIndexed(
                    list,
                    key = { index, _ -> index }
                ) { _, message ->
                    MessageComponent(
                        message = message,
                        onLongClick = MessageActionsHandler(
                            scope = scope,
                            sheetState = modalSheetState,
                            messageSelectedState = omMessageClick
                        ),
                        onReplyClick = onReplyClick,
                        modifier = Modifier.fillMaxWidth().animateItem()
                    )
                    // The spacer sits inside the same item, so the 8 dp gap below each message
                    // scrolls and animates with it.
                    Spacer(modifier = Modifier.size(8.dp))
                }
            }
        }
    }
}
