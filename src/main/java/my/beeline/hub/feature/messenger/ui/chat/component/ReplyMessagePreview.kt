/*
 * Previews ReplyMessage twice on a light grey, padded column, once with isFromUser set and once
 * without, sharing one remembered EmptyLocalizationManager.
 */
package my.beeline.hub.feature.messenger.ui.chat.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import java.util.UUID

import my.beeline.hub.feature.messenger.data.model.Message
import my.beeline.hub.localization.EmptyLocalizationManager

@CombinedPreviews
@Composable
private fun ReplyMessagePreview() {
    // Kept in remember so both ReplyMessage calls get the same instance on every recomposition.
    val localizationManager = remember {
        EmptyLocalizationManager()
    }
    // The light grey background makes each reply block's edges and padding visible against the
    // preview surface.
    Column(
        modifier = Modifier
            .background(Color.LightGray)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // A minimal message with a random id and no sender name, shown as coming from the user.
        ReplyMessage(
            message = Message(
                id = UUID.randomUUID().toString(),
                content = "Hello",
            ),
            isFromUser = true,
            localizationManager = localizationManager,
        )

        // Sets a sender name and isIncoming false but isFromUser false, so the preview shows how
        // the not-from-user layout handles a named sender.
        ReplyMessage(
            message = Message(
                id = UUID.randomUUID().toString(),
                isIncoming = false,
                content = "Hello x2",
                senderName = "John",
            ),
            isFromUser = false,
            localizationManager = localizationManager,
        )
    }
}
