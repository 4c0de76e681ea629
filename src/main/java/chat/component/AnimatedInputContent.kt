/*
 * Builds the reply preview shown inside an animated visibility block: a full-width ReplyInput for
 * the chat state's reply message, whose cancel action calls the clear callback.
 */
package chat.component

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.zalderio.flycommons.ChatState

/**
 * Returns the content lambda instead of composing directly, so a caller can pass it as
 * AnimatedVisibilityScope content.
 */
private fun AnimatedInputContent(
    state: ChatState,
    onScrollToMessage: (replyMessageId: String) -> Unit,
    onClearReplyMessage: () -> Unit,
): @Composable AnimatedVisibilityScope.() -> Unit = {
    ReplyInput(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                // The click passes the reply message id to scroll to.
                state.replyMessage?.let { onScrollToMessage(it.id) }
            },
        message = state.replyMessage,
        onCancel = onClearReplyMessage
    )
}
