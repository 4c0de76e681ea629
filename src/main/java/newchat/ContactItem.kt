/*
 * Renders one contact as a clickable row: an avatar built from the full name, a one-line name, an
 * optional status line and an optional badge image. One boolean check on the contact drives both
 * the status color and the badge, and the selected and enabled flags choose which corners of the
 * row are rounded.
 */
package newchat

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.designsystem.text.Text
import chat.component.messengerAvatar
import my.beeline.hub.R
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.feature.messenger.data.model.MessengerBeelineContact

@Composable
fun ContactItem(
    contact: MessengerBeelineContact,
    onClick: (MessengerBeelineContact) -> Unit,
    selected: Boolean,
    enabled: Boolean,
    modifier: Modifier = Modifier,
) {
    // Informative color when the contact's user check passes, paragraph color otherwise; the
    // status text fades between them through animateColorAsState whenever the check's result
    // changes.
    val statusColor: Color =
        if (contact.isBeelineUser())
            InitiumTheme.colors.textColors.informative
        else
            InitiumTheme.colors.textColors.paragraph

    val animatedStatusColor = animateColorAsState(targetValue = statusColor)

    // Selected wins over enabled: a row that is both gets rounded top corners only, an enabled
    // unselected row gets rounded bottom corners, and any other row stays square. The result is a
    // clip Modifier built on the caller's modifier, not a Shape.
    val shape = when {
        selected -> RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
        enabled -> RoundedCornerShape(bottomEnd = 16.dp, bottomStart = 16.dp)
        else -> RectangleShape
    }.let { modifier.clip(shape = it) }

    // The clip comes first so the background and click ripple stay inside the rounded corners, and
    // padding comes after clickable, so the 16dp inset is still touchable. remember keeps one
    // click lambda per onClick and contact pair, so recomposition with the same values reuses it.
    Row(
        modifier = Modifier
            .then(shape)
            .background(InitiumTheme.colors.surface.lvl2, shape = RectangleShape)
            .clickable(onClick = remember(onClick, contact) { { onClick(contact) } })
            .padding(16.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        contact.fullName.messengerAvatar()

        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(space = 4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = contact.fullName,
                color = InitiumTheme.colors.textColors.primary,
                fontSize = 16.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                softWrap = false,
                style = InitiumTheme.typography.name,
            )

            // Status is shown only when it is non-null and not empty; otherwise the line and its
            // 4dp gap are left out.
            if (contact.status?.takeIf(String::isNotEmpty) != null) {
                Text(
                    text = contact.status,
                    modifier = modifier,
                    color = animatedStatusColor.value,
                    fontSize = 13.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    softWrap = false,
                    style = InitiumTheme.typography.status
                )
            }
        }

        if (contact.isBeelineUser()) {
            Image(
                painter = painterResource(R.drawable.ic_user_badge),
                contentDescription = null,
                modifier = modifier
                    .clip(CircleShape)
                    .size(24.dp)
            )
        }
    }
}
