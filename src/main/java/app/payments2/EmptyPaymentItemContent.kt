/*
 * Draws a placeholder row for an empty payment slot: a tinted barcode icon on a small rounded
 * tile, followed by caller-supplied text. Colours come from the app theme, and the caller's
 * modifier is applied to the outer row before its 12dp inner padding.
 */
package app.payments2

import my.beeline.hub.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.designsystem.text.Text
import app.theme.AppTheme

@Composable
fun EmptyPaymentItemContent(
    text: String,
    modifier: Modifier = Modifier,
) {
    val surfaces = AppTheme.colors.surface.on.defaultColor
    val labels = AppTheme.colors.label
    val buttons = AppTheme.colors.label.on

    Row(
        modifier = modifier
            .padding(horizontal = 12.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The background is painted before the padding, so the tile fills the full 36dp while the
        // glyph sits inset at 24dp. RoundedCornerShape(18) means 18 percent of the size, about a
        // 6.5dp corner radius. The icon is decorative, so it has no description.
        Image(
            modifier = Modifier
                .size(36.dp)
                .background(surfaces.lvl2, shape = RoundedCornerShape(18))
                .padding(6.dp),
            painter = painterResource(R.drawable.ic_mpos_barcode),
            colorFilter = ColorFilter.tint(buttons.neutral),
            contentDescription = null
        )
        // The 16dp start padding separates the text from the icon. Up to three lines are allowed,
        // so longer messages wrap instead of widening the row.
        Text(
            text = text,
            modifier = Modifier.padding(start = 16.dp),
            color = labels.primary,
            maxLines = 3,
            style = AppTheme.typography.body,
        )
    }
}
