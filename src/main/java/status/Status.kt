/*
 * Draws a status badge: a circle-shaped background with an optional icon and optional text side by
 * side, colored from one styled variant of the color set and sized by the Size parameter's
 * padding, icon size and text style.
 */
package status

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import app.designsystem.text.Text
import designsystem.icon.Icon
import my.beeline.hub.designsystem.component.status.InitiumStatusDefaults

/**
 * icon has no default, so callers must pass it, even as null; with both icon and text null, only
 * the padded background shows.
 */
@Composable
internal fun Status(
    color: StatusColorSet,
    modifier: Modifier = Modifier,
    text: String? = null,
    variant: Style = Style.Soft,
    details: InitiumStatusDefaults.Size = InitiumStatusDefaults.Size.Medium,
    icon: Painter?,
) {
    val statusColor = color.styledColor(variant)
    // background comes before padding, so the fill covers the padded area too.
    Box(
        modifier = modifier.background(
            color = statusColor.background,
            shape = CircleShape,
        ).padding(details.contentPadding()),
        contentAlignment = Alignment.Center,
    ) {
        // spacedBy inserts 4.dp only between children, so a lone icon or text gets no gap.
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (icon != null) {
                Icon(
                    painter = icon,
                    contentDescription = null,
                    modifier = Modifier.size(details.iconSize()),
                    tint = statusColor.contentColor,
                )
            }
            if (text != null) {
                Text(
                    text = text,
                    style = details.textStyle(),
                    color = statusColor.contentColor,
                )
            }
        }
    }
}
