/*
 * Composable lambda that lays shimmer placeholder items out in a Row with padding on the start
 * side only and ItemSpacing between neighbours.
 */
package my.beeline.hub.ui.showcase.feature.shop.ui

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import my.beeline.hub.design.component.showcase.defaultShowcaseLayoutPaddingHorizontal

// Horizontally scrollable row of three shimmer placeholders.
internal val shopLayoutLambda1: @Composable () -> Unit = {
    Row(
        modifier = Modifier
            .padding(start = defaultShowcaseLayoutPaddingHorizontal)
            .horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(ItemSpacing)
    ) {
        // The count is fixed: repeat runs the block for indices 0 to 2, so three items with two
        // ItemSpacing gaps between them.
        repeat(3) {
            ShopShimmerItem()
        }
    }
}
