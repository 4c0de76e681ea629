/*
 * Draws a status banner: a box clipped to the theme's medium shape and filled with the type's
 * background holds a padded row with the type's icon and a column of optional title and message,
 * and an optional dismiss icon lies over its top-end corner. Every colour and icon comes from the
 * InlineMessageType. The composable keeps no state of its own, so hiding the banner after
 * onDismiss is up to the caller.
 */
package app.designsystem.inlinemessage

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.designsystem.text.Text
import app.designsystem.theme.AppTheme
import designsystem.icon.Icon

@Composable
fun InlineMessage(
    type: InlineMessageType,
    modifier: Modifier = Modifier,
    title: String? = null,
    message: String? = null,
    dismissible: Boolean,
    enabled: Boolean = true,
    onDismiss: () -> Unit = {}
) {
    // Clipping comes before the background, so the fill is cut to the medium shape even though it
    // is drawn as a plain rectangle.
    Box(
        modifier = modifier
            .clip(AppTheme.shapes.medium)
            .background(type.backgroundColor(), RectangleShape),
        contentAlignment = Alignment.TopStart
    ) {
        // This 12dp padding matches the dismiss icon's top and end padding, so both sit the same
        // distance from the banner's edges.
        Row(
            Modifier
                .fillMaxWidth()
                .padding(12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Despite its name, this icon is placed at the start of the row, ahead of the texts.
            TrailingIcon(
                type = type,
            )

            // weight(1f) gives the texts all the width left after the icon; with both texts null
            // the column is empty and only the icon shows.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.weight(1f)
            ) {
                if (title != null) {
                    Text(title, style = AppTheme.typography.subtitle, color = AppTheme.colors.label.primary)
                }
                // Only added when both texts are shown, giving a small vertical gap between them.
                if (message != null && title != null) Spacer(modifier = Modifier.height(4.dp))
                if (message != null) {
                    Text(message, style = AppTheme.typography.body, color = AppTheme.colors.label.secondary)
                }
            }
        }

        // The dismiss icon calls onDismiss when tapped, unless enabled is false.
        if (dismissible) {
            // Drawn after the row, so it is layered on top of it; clickable comes before padding,
            // so the 12dp padding is part of the tap area.
            Icon(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .clickable(enabled = enabled, onClick = onDismiss)
                    .padding(top = 12.dp, end = 12.dp),
                contentDescription = null,
                imageVector = type.dismissButtonIcon(),
            )
        }
    }
}

@Composable
private fun TrailingIcon(type: InlineMessageType) {
    // A null contentDescription marks the icon as decorative for accessibility services.
    Icon(
        contentDescription = null,
        imageVector = type.trailingIcon(),
        modifier = Modifier.padding(end = 12.dp),
        tint = type.trailingIconTintColor()
    )
}
