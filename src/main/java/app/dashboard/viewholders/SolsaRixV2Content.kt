/*
 * Draws the body of a version-2 offer. The offer image sits at the back of a Box, and a text
 * column is layered over it. The column holds two groups pushed apart: rules and name at the top,
 * and price with currency and emoji at the bottom. Each text falls back to an empty string when
 * description or that field is null, so the layout keeps its shape when data is missing.
 */
package app.dashboard.viewholders

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.designsystem.text.Text
import app.theme.AppTheme
import coil.compose.AsyncImage
import my.beeline.hub.ui.dashboard.presentation.weldetec.SolsaRix

@Composable
fun SolsaRixV2Content(offer: SolsaRix.OfferV2) {
    // Rounds only the end-side corners, which are the right side in left-to-right layouts; it is
    // used to clip the text column, not the image.
    val cornerShape = RoundedCornerShape(topEnd = 12.dp, bottomEnd = 12.dp)

    val description = offer.offer.description

    // Clip comes before padding, so the rounded clip covers the padded area. The column takes half
    // of the available height and the full width, and its text is inset by 12 dp.
    val columnModifier2 = Modifier.clip(cornerShape).fillMaxHeight(0.5f).fillMaxWidth(1f).padding(12.dp)

    Box(
        contentAlignment = Alignment.TopStart
    ) {
        // Drawn first, so the text column paints over it. ContentScale.None shows the image at its
        // own size without scaling.
        AsyncImage(
            model = offer.offer.imageUrl, contentDescription = null, modifier = Modifier
                .background(
                    color = AppTheme.colors.background.defaultColor, shape = RectangleShape
                ),
            contentScale = ContentScale.None
        )
        // SpaceBetween pushes the two inner groups to the top and bottom of the half-height
        // column.
        Column(
            modifier = columnModifier2, verticalArrangement = Arrangement.SpaceBetween, horizontalAlignment = Alignment.Start
        ) {
            Column(
                verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start, modifier = Modifier.padding(top = 30.dp)
            ) {
                Text(
                    text = description?.rules ?: "",
                    style = AppTheme.typography.body.copy(color = AppTheme.colors.label.secondary)
                )
                Text(
                    text = description?.name ?: "",
                    style = AppTheme.typography.title.copy(lineHeight = 16.sp)
                        .copy(color = AppTheme.colors.label.primary)
                )
            }
            Column(
                verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
            ) {
                // Price and currency are joined with no separator, so price 500 and currency X
                // give "500X". A null price leaves just the currency.
                Text(
                    text = "${description?.price ?: ""}${description?.currency ?: ""}",
                    style = AppTheme.typography.body.copy(color = AppTheme.colors.label.secondary)
                        .copy(textDecoration = null)
                )
                Text(
                    text = description?.emoji ?: "",
                    style = AppTheme.typography.caption.copy(color = AppTheme.colors.label.primary)
                )
            }
        }
    }
}
