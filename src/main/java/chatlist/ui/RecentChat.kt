/*
 * Draws a chat-list row entirely from the MessengerContact it is given. The row holds no state,
 * and its only output is the onClick callback with that same contact. Missing fields drop their
 * elements instead of showing placeholders.
 */
package chatlist.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.feature.messenger.api.model.messages.MessengerChatCategory
import my.beeline.hub.feature.messenger.api.model.messages.MessengerContact
import my.beeline.hub.feature.messenger.ui.chat.component.MessengerAvatar

/**
 * One row of the chat list: the contact's picture (the chat-bot icon for bot chats, the contact's
 * image, or the initials avatar), name, last message, date and unread counter; a tap hands the
 * contact to [onClick].
 */
@Composable
fun RecentChat(
    chatBotIcon: String,
    contact: MessengerContact,
    onClick: (MessengerContact) -> Unit,
    modifier: Modifier?,
) {
    // Modifier order matters here. Clip comes before background so the fill takes the rounded
    // shape, and clickable comes before padding so the touch area covers the padding too. A null
    // modifier falls back to the empty Modifier.
    Row(
        modifier = (modifier ?: Modifier)
            .fillMaxWidth()
            .clip(InitiumTheme.shapes.medium)
            .background(InitiumTheme.colors.backgroundColors.secondary)
            .clickable { onClick(contact) }
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Both bot categories use the shared chatBotIcon in place of the contact's own image.
        val isBot = contact.category == MessengerChatCategory.AI_CHAT_BOT ||
            contact.category == MessengerChatCategory.ASSISTANT_BOT
        val imageUrl = if (isBot) chatBotIcon else contact.imageUrl
        // A null or empty URL falls back to the initials avatar built from fullName; for a bot
        // chat that happens only when chatBotIcon itself is empty.
        if (!imageUrl.isNullOrEmpty()) {
            AsyncImage(
                model = imageUrl,
                contentDescription = null,
                modifier = Modifier.size(40.dp).clip(CircleShape),
            )
        } else {
            MessengerAvatar(fullName = contact.fullName)
        }
        // weight(1f) gives the name and message column the width left after the picture and the
        // trailing column, so long text ellipsizes instead of pushing the date off the row.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = contact.fullName.trim(),
                style = InitiumTheme.typography.body1Medium,
                color = InitiumTheme.colors.textColors.primary,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            // With no last message there is no second line, so the row shows the name alone.
            contact.text?.let {
                Text(
                    text = it,
                    style = InitiumTheme.typography.body2,
                    color = InitiumTheme.colors.textColors.secondary,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
        Column(horizontalAlignment = Alignment.End) {
            contact.lastNotificationDate?.let {
                Text(
                    text = it,
                    style = InitiumTheme.typography.caption,
                    color = InitiumTheme.colors.textColors.secondary,
                )
            }
            // A null counter counts as 0, and the badge appears only for a positive count, so 0
            // and negative values show nothing.
            val unread = contact.unreadNotifications ?: 0
            if (unread > 0) {
                Text(
                    text = unread.toString(),
                    style = InitiumTheme.typography.caption,
                    color = InitiumTheme.colors.textColors.onAccent,
                    modifier = Modifier
                        .background(InitiumTheme.colors.primaryAccentColor, CircleShape)
                        .padding(horizontal = 6.dp, vertical = 2.dp),
                )
            }
        }
    }
}
