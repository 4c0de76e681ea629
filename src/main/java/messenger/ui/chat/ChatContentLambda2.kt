/*
 * Supplies content for a slot that hands in PaddingValues: it builds a full-width modifier with
 * the theme background and that padding, wraps the action callback, and passes both, along with
 * the chat state, sheet state and message holder held by the constructor, to ChatScreenContent.
 * Holding these values in the instance means the caller only has to pass the padding at
 * composition time.
 */
package messenger.ui.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.callbacks.ViewActionCallback
import app.messenger.chat.ChatContract
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.feature.messenger.data.model.Message
import app.popup.ModalSheetState

internal class ChatContentLambda2(
    private val localization: ChatContract,
    private val uiState: ChatContract.ChatState,
    private val options: ModalSheetState,
    private val onMessageAction: (String, String) -> Unit,
    private val onLoadMore: () -> Unit,
    private val messages: MutableState<Message>
) {

    @Composable
    operator fun invoke(contentPadding: PaddingValues) {
        val mainColors = InitiumTheme.colors
        val modifier = Modifier.fillMaxWidth(1.0f)
        val defaultColor = mainColors.background.defaultColor
        val modifierPadding = Modifier.padding(contentPadding)
        val modifierContent = Modifier.background(defaultColor, RectangleShape)
        // Background comes before padding, so the background colour also covers the padded area
        // while the content itself is inset by contentPadding.
        val modifierFinal = modifier.then(modifierContent).then(modifierPadding)
        // Keyed on onMessageAction, so the wrapper lambda is rebuilt only when that callback
        // changes and the same instance is passed down across recompositions otherwise.
        val messageActionHandler = remember(onMessageAction) {
            { key: String, value: String -> onMessageAction(key, value) }
        }
        // remember has no keys here, so the callback keeps the messages holder from the first
        // composition even if this instance later holds a different one.
        val messageCallback = remember { ViewActionCallback(28, this.messages) }
        ChatScreenContent(
            this.localization,
            this.uiState,
            this.options,
            messageActionHandler,
            this.onLoadMore,
            messageCallback,
            modifierFinal
        )
    }
}
