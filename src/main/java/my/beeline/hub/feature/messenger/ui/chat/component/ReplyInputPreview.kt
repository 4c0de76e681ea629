/*
 * Previews ReplyInput twice in one column, changing isReplyIncoming and isOverlay together with
 * whether the quoted message has a sender name. A single EmptyLocalizationManager is shared by
 * both calls.
 */
package my.beeline.hub.feature.messenger.ui.chat.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import java.util.UUID

import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.feature.messenger.data.model.Message
import my.beeline.hub.localization.EmptyLocalizationManager

@CombinedPreviews
@Composable
private fun ReplyInputPreview() {
    // remember keeps one manager instance across recompositions, so both inputs share it and it is
    // not recreated.
    val localizationManager = remember {
        EmptyLocalizationManager()
    }
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The first case omits senderName and isIncoming, relying on Message defaults, and gets a
        // coloured background from the theme so its bounds are visible.
        ReplyInput(
            replyMessage = Message(
                id = UUID.randomUUID().toString(),
                content = "Hello",
            ),
            onCloseClick = {},
            modifier = Modifier
                .background(InitiumTheme.colors.textColors.informative),
            isReplyIncoming = false,
            isOverlay = false,
            localizationManager = localizationManager,
        )

        // isIncoming on the message is false while isReplyIncoming is true, so the two flags are
        // separate inputs. This call has no background or modifier.
        ReplyInput(
            replyMessage = Message(
                id = UUID.randomUUID().toString(),
                isIncoming = false,
                content = "Hello x2",
                senderName = "Павел Воля",
            ),
            onCloseClick = {},
            isReplyIncoming = true,
            isOverlay = true,
            localizationManager = localizationManager,
        )
    }
}
