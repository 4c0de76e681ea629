/*
 * Lays out one row composable from values supplied by the caller (text, icon URL, colour, click),
 * while the theme supplies shape, text colour and typography. The icon is fetched asynchronously
 * from its URL, so the text can be drawn before the image arrives.
 */
package my.beeline.hub.ui.main.dashboard.viewholders

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import my.beeline.hub.designsystem.foundation.InitiumTheme

/**
 * The price plan card's super power label: the power's icon and text on a tinted pill; a tap
 * runs onClick.
 */
@Composable
internal fun SuperPowerLabel(
    text: String,
    iconUrl: String,
    backgroundColor: Color,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Modifier order matters here. Clip comes before background, so the colour fills only the
    // theme's small shape. Clickable comes before padding, so the whole pill, padding included,
    // takes the tap and its ripple stays inside the clipped shape.
    Row(
        modifier = modifier
            .clip(InitiumTheme.shapes.small)
            .background(backgroundColor)
            .clickable(onClick = onClick)
            .padding(horizontal = 8.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A fixed 16 dp size keeps the row height steady while the image loads or if it never
        // arrives. The null content description marks the icon as decorative, so accessibility
        // services read only the text.
        AsyncImage(
            model = iconUrl,
            contentDescription = null,
            modifier = Modifier.size(16.dp),
        )
        Text(
            text = text,
            color = InitiumTheme.colors.textColors.primary,
            style = InitiumTheme.typography.body2Medium,
        )
    }
}
