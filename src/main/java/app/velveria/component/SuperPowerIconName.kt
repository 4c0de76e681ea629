/*
 * Draws one super power as a rounded chip: a 20dp circular icon loaded asynchronously from the
 * entry's icon URL, followed by its name in body text. The Row applies clip, then background, then
 * padding, so the elevated background fills the medium shape and the 6dp inset falls inside that
 * background.
 */
package app.velveria.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import coil.request.ImageRequest
import app.designsystem.text.Text
import app.designsystem.theme.AppTheme
import app.tariff.SuperPower

@Composable
fun SuperPowerIconName(
    data: SuperPower,
    modifier: Modifier = Modifier,
) {
    // Coil's ImageRequest.Builder needs an Android context, so it is read from the composition
    // here.
    val context = LocalContext.current
    Row(
        modifier = modifier
            .clip(AppTheme.shapes.medium)
            .background(AppTheme.colors.background.elevatedColor)
            .padding(horizontal = 6.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Only the success slot is given, so nothing is drawn in this slot while the image is
        // loading or after it fails. The 20dp size modifier still reserves the icon's space, so
        // the name keeps its position.
        SubcomposeAsyncImage(
            model = ImageRequest.Builder(context)
                .data(data.iconUrl)
                .crossfade(true)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .clip(CircleShape)
                .size(20.dp),
            success = { SubcomposeAsyncImageContent() },
        )
        // spacedBy places the name 4dp to the right of the icon, and CenterVertically lines the
        // two up.
        Text(
            text = data.name,
            style = AppTheme.typography.body1,
            color = AppTheme.colors.label.primary,
        )
    }
}
