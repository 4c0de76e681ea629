/*
 * Draws one tappable profile row: a rounded card with an optional leading icon and a text label.
 * Icon and label share one tint, so a caller colours the whole row with a single iconTint.
 */
package app.messenger.profile2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import app.designsystem.text.Text
import designsystem.icon.Icon
import theme.AppTheme

@Composable
fun ProfileParam(
    onClick: () -> Unit,
    text: String,
    modifier: Modifier = Modifier,
    icon: Int? = null,
    iconTint: Color? = null
) {

    // Falls back to the theme's primary label colour when iconTint is null.
    val tint = iconTint ?: AppTheme.colors.label.primary

    // Clipping before background and clickable keeps the fill and the ripple inside the 12 dp
    // corners; padding last puts the inset inside the clickable area, so the whole card reacts to
    // taps.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(12.dp))
            .background(AppTheme.colors.background.defaultColor)
            .clickable(onClick = onClick)
            .padding(vertical = 12.dp, horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically

    ) {

        // With a null icon no icon slot is emitted, so the text starts at the left padding instead
        // of after 24 dp plus 16 dp spacing.
        icon?.let {
            // Coil loads the resource id asynchronously and remembers the painter across
            // recompositions.
            val icon = rememberAsyncImagePainter(icon)
            Icon(
                painter = icon,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = tint

            )
        }
        Column(
            verticalArrangement = Arrangement.spacedBy(2.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = text,
                modifier = Modifier
                    .fillMaxWidth(),
                style = AppTheme.typography.body.copy(color = tint)

            )

        }

    }
}
