/*
 * Draws one row of the contact picker from a MessengerBeelineContact: the avatar built from the
 * full name, then the name and an optional status line, with the whole row clickable. The row
 * holds no state, and the click passes the same contact back through onClick. The caller's
 * modifier is applied before the row's own width, click and padding.
 */
package my.beeline.hub.feature.messenger.ui.contacts

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.feature.messenger.data.model.MessengerBeelineContact
import my.beeline.hub.feature.messenger.ui.chat.component.MessengerAvatar

/**
 * One contact of the list: avatar, name and status; a click hands the contact to onClick.
 */
@Composable
internal fun ContactItem(
    contact: MessengerBeelineContact,
    onClick: (MessengerBeelineContact) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first, so any padding it adds sits outside the clickable area,
    // while the 12dp vertical padding here lies inside it.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onClick(contact) }
            .padding(vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        MessengerAvatar(contact.fullName)
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(
                text = contact.fullName,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = InitiumTheme.typography.subtitle1Medium.copy(color = InitiumTheme.colors.textColors.primary),
            )
            // Only Beeline users are shown in the informative colour.
            contact.status?.takeIf { it.isNotEmpty() }?.let {
                // Reached only for a non-null, non-empty status, so a contact without one gets a
                // single-line row.
                Text(
                    text = it,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = InitiumTheme.typography.subtitle2.copy(
                        color = if (contact.isBeelineUser) InitiumTheme.colors.textColors.informative else NotAvailable
                    ),
                )
            }
        }
    }
}
