/*
 * Renders one dashboard notification as a tappable row. Its background and text colors come from
 * hex strings on the Notification2, and each falls back to a theme color when parsing returns
 * null. Tapping anywhere passes the notification id and deeplink to the caller. An optional
 * leading image and a trailing chevron frame the text, which takes whatever width is left.
 */
package ui.dashboard.components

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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.color2.ColorUtils
import app.dashboard.Notification2
import designsystem.icon.Icon
import app.designsystem.icons.ChevronDefaultRightOutlinedIcon
import app.design.component.ImageComponent
import app.designsystem.text.Text
import theme.AppTheme

@Composable
fun Notification(
    notification: Notification2,
    onClick: (String?, String?) -> Unit,
    modifier: Modifier,
) {
    // A hex string that parseHexToColor cannot turn into a color gives null here, so the theme's
    // default background is used instead.
    val backgroundColor =
        ColorUtils.parseHexToColor(notification.backgroundColor) ?: AppTheme.colors.background.defaultColor

    Box(
        modifier =
            modifier
                .clickable { onClick(notification.notificationId, notification.deeplink) },
        contentAlignment = Alignment.TopStart,
    ) {
        // Clip comes before background so the medium shape rounds the filled color, which is why
        // the fill itself uses RectangleShape; animateContentSize animates height changes above
        // the 85dp minimum, for example when the text grows from one line to three.
        Row(
            modifier =
                Modifier
                    .clip(AppTheme.shapes.medium)
                    .fillMaxWidth()
                    .heightIn(min = 85.dp)
                    .background(
                        backgroundColor,
                        shape = RectangleShape,
                    ).padding(horizontal = 16.dp)
                    .animateContentSize(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            notification.icon?.let { iconUrl ->
                ImageComponent(
                    url = iconUrl,
                    modifier = Modifier.size(24.dp),
                )
            }

            // Parsed once and shared by the text and the chevron tint, so both fall back to
            // label.primary together.
            val textColor = ColorUtils.parseHexToColor(notification.textColor)

            Text(
                text = notification.text,
                modifier = Modifier.weight(1F),
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style =
                    AppTheme.typography.body.copy(
                        color = textColor ?: AppTheme.colors.label.primary,
                    ),
            )

            // A null or empty deeplink hides the chevron, but the click still reports that
            // deeplink value.
            notification.deeplink?.takeIf { it.isNotEmpty() }?.let {
                Icon(
                    contentDescription = null,
                    modifier =
                        Modifier.size(14.dp),
                    painter = ChevronDefaultRightOutlinedIcon.getChevronDefaultRightOutlined(currentComposer),
                    tint = textColor ?: AppTheme.colors.label.primary,
                )
            }
        }
    }
}
