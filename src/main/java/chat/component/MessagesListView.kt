/*
 * Shows the chat messages in a reversed, bottom-anchored LazyColumn inside a Box, handing the item
 * content to MessagesListLazyContent along with a scope for the sheet-hiding clicks.
 */
package chat.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import my.beeline.hub.feature.messenger.data.model.Message
import app.popup.ModalSheetState
import app.ui.screen.ListState

@Composable
fun MessagesListComponent(
    list: ListState,
    listState: ModalSheetState,
    scrollState: LazyListState,
    omMessageClick: (Message) -> Unit,
    onReplyClick: (Message) -> Unit,
    modifier: Modifier,
) {
    // Click handlers launch the sheet hiding in this scope; it is cancelled when this composable
    // leaves the composition.
    val coroutineScope = rememberCoroutineScope()
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // Remembered on all five inputs, so the LazyColumn receives the same content object across
        // recompositions unless one of them changes.
        val content = remember(list, coroutineScope, listState, omMessageClick, onReplyClick) {
            MessagesListLazyContent(
                list, coroutineScope, listState, omMessageClick, onReplyClick
            )
        }
        // With reverseLayout, index 0 is drawn at the bottom, so the first message in the list
        // sits next to the input, and scroll position 0 is the bottom edge.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = scrollState,
            contentPadding = PaddingValues(16.dp),
            reverseLayout = true,
            // Anchor to bottom when reverseLayout = true
            verticalArrangement = Arrangement.Bottom,
            content = content
        )
    }
}
