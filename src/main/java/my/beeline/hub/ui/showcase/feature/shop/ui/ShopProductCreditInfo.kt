/*
 * Renders a product's credit offer as one row: the price in a filled accent-colored pill, then the
 * duration as accent-colored caption text. A shimmer row with the same layout stands in while
 * loading. Both rows share the spacing and alignment constants, so swapping the placeholder for
 * the content keeps the same gaps. The previews wrap each row in InitiumTheme because the
 * composables read colors, shapes and typography from it.
 */
package my.beeline.hub.ui.showcase.feature.shop.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.component.shimmer.shimmer
import my.beeline.hub.designsystem.foundation.InitiumTheme

private val horizontalPadding = 8.dp

private val verticalPadding = 4.dp

private val spacing = 4.dp

/**
 * Size of the placeholder block that stands in for the price pill.
 */
private val shimmerWidth = 100.dp

private val shimmerHeight = 30.dp

@Composable
internal fun ShopProductCreditInfo(
    price: String,
    duration: String,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(spacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Background comes before padding, so the fill extends under the padding: the pill is 8.dp
        // wider than the text on each side and 4.dp taller at top and bottom.
        Text(
            modifier = Modifier
                .background(
                    color = InitiumTheme.colors.primaryAccentColor,
                    shape = InitiumTheme.shapes.small
                )
                .padding(
                    horizontal = horizontalPadding,
                    vertical = verticalPadding,
                ),
            text = price,
            color = InitiumTheme.colors.textColors.onInverse,
            style = InitiumTheme.typography.body2Medium,
        )
        // A fixed escaped character and a space come before the duration, so passing "12" shows
        // that character, a space, then 12.
        Text(
            text = "\u0445 ${duration}",
            color = InitiumTheme.colors.primaryAccentColor,
            style = InitiumTheme.typography.caption,
        )
    }
}

@Composable
internal fun ShopProductCreditInfoShimmer(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(spacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Clip comes before shimmer, so the animated fill stays inside the small rounded shape
        // like the real pill. The second block has no clip and stays rectangular.
        Spacer(
            modifier = Modifier
                .width(shimmerWidth)
                .height(shimmerHeight)
                .clip(InitiumTheme.shapes.small)
                .shimmer()
        )
        Spacer(
            modifier = Modifier
                .width(50.dp)
                .height(16.dp)
                .shimmer()
        )
    }
}

@Preview
@Composable
private fun ShopProductCreditInfoPreview() {
    InitiumTheme {
        ShopProductCreditInfo(
            price = "10 000",
            duration = "12",
        )
    }
}

@Preview
@Composable
private fun ShopProductCreditInfoShimmerPreview() {
    InitiumTheme {
        ShopProductCreditInfoShimmer()
    }
}
