/*
 * Renders one dashboard notification as a rounded, full-width card with an optional icon, up to
 * three lines of text and, when it has a deeplink, a trailing arrow. Background and text colours
 * come from the notification's hex strings and fall back to theme colours when those cannot be
 * parsed. A tap is passed on to onClick as the notification id and deeplink, and only when a
 * deeplink is present.
 */
package my.beeline.hub.ui.dashboard.components

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowForwardIos
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import my.beeline.hub.design.ColorUtils
import my.beeline.hub.design.component.ImageComponent
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.ui.dashboard.domain.Notification

@Composable
fun Notification(
    notification: Notification,
    onClick: (String, String) -> Unit,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .clickable {
                // The isNullOrEmpty check smart-casts deeplink to a non-null String for onClick; a
                // null id is sent as an empty string.
                if (!notification.deeplink.isNullOrEmpty()) {
                    onClick(notification.id.orEmpty(), notification.deeplink)
                }
            }
    ) {
        // Falls back to the theme colour when the hex value is missing or invalid
        val backgroundColor =
            ColorUtils.colorFromHexOrNull(notification.backgroundColor)
                ?: InitiumTheme.colors.backgroundColors.primary
        // clip comes before background so the fill follows the rounded shape, and heightIn keeps
        // the card at least 85dp tall even for one short line.
        Row(
            modifier = Modifier
                .clip(InitiumTheme.shapes.medium)
                .fillMaxWidth()
                .heightIn(min = 85.dp)
                .background(backgroundColor)
                .padding(horizontal = 16.dp)
                .animateContentSize(),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With no icon, spacedBy only spaces the text and the optional arrow.
            if (notification.icon != null) {
                ImageComponent(
                    url = notification.icon,
                    modifier = Modifier
                        .size(24.dp)
                )
            }
            val textColor = ColorUtils.colorFromHexOrNull(notification.textColor)
                ?: InitiumTheme.colors.textColors.primary
            // weight(1f) gives the text all width left after the icon and arrow, so long text
            // wraps and is cut with an ellipsis after three lines instead of pushing the arrow
            // out.
            Text(
                text = notification.text,
                modifier = Modifier.weight(1f),
                maxLines = 3,
                overflow = TextOverflow.Ellipsis,
                style = InitiumTheme.typography.body2.copy(color = textColor)
            )
            // Same condition as the click handler, so the arrow appears only on cards that react
            // to taps; it uses the text colour.
            if (!notification.deeplink.isNullOrEmpty()) {
                val iconColor = ColorUtils.colorFromHexOrNull(notification.textColor)
                    ?: InitiumTheme.colors.textColors.primary
                Icon(
                    imageVector = Icons.Rounded.ArrowForwardIos,
                    contentDescription = null,
                    modifier = Modifier.size(14.dp),
                    tint = iconColor
                )
            }
        }
    }
}

@Composable
@Preview(showBackground = true)
private fun NotificationPreview() {
    InitiumTheme {
    }
}
