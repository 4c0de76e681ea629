/*
 * Draws a credit offer row with the price in a small filled badge and the period after it as a
 * secondary caption prefixed with "х ". The shimmer variant keeps the same row spacing and
 * alignment. It puts a fixed-size placeholder block in place of each text, so the loading state
 * takes up about the same space as the real row.
 */
package shop

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.designsystem.text.Text
import app.designsystem.theme.AppTheme
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.designsystem.component.shimmer.shimmer

@Composable
internal fun ShopProductCreditInfo(
    price: String,
    duration: String,
    modifier: Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(Spacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The background is applied before the padding, so the filled shape covers the padded area
        // and the price sits 8dp in from the sides and 4dp in from the top and bottom.
        Text(
            modifier = Modifier
                .background(AppTheme.colors.background.defaultColor, AppTheme.shapes.small)
                .padding(horizontal = HorizontalPadding, vertical = VerticalPadding),
            text = price,
            style = AppTheme.typography.body,
            color = AppTheme.colors.label.primary,
        )
        Text(
            text = "х $duration",
            style = AppTheme.typography.caption,
            color = AppTheme.colors.label.secondary,
        )
    }
}

@Composable
internal fun ShopProductCreditInfoShimmer(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(Spacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The clip comes before the shimmer, so this placeholder's shimmer is drawn inside the
        // small shape. The second placeholder has no clip, so its shimmer stays rectangular.
        Spacer(
            modifier = Modifier
                .width(ShimmerWidth)
                .height(ShimmerHeight)
                .clip(InitiumTheme.shapes.small)
                .shimmer(),
        )
        Spacer(
            modifier = Modifier
                .width(50.dp)
                .height(16.dp)
                .shimmer(),
        )
    }
}

internal val HorizontalPadding = 8.dp
internal val VerticalPadding = 4.dp
/**
 * The gap between badge and caption reuses the vertical padding of 4dp, so changing
 * VerticalPadding also changes the row spacing in both the real and shimmer rows.
 */
internal val Spacing = VerticalPadding
internal val ShimmerWidth = 100.dp
internal val ShimmerHeight = 30.dp
