/*
 * Renders a loading placeholder as a row of three shimmer items, inset at the start by the shared
 * horizontal padding and spaced by shopItemSpacing.
 */
package shop

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import showcase3.horizontalPadding

// Gap between the placeholder items: the shop item's small spacing (guess; no caller names it).
private val shopItemSpacing = SmallSpacing.dp

/**
 * Scrolling is disabled, so the scroll modifier only lets the three items lay out at full width
 * past the screen edge instead of being squeezed, and the user cannot scroll them.
 */
private val shopLayoutComposable: @Composable () -> Unit = {
    Row(
        modifier = Modifier
            .padding(start = horizontalPadding)
            .horizontalScroll(rememberScrollState(), enabled = false),
        horizontalArrangement = Arrangement.spacedBy(shopItemSpacing)
    ) {
        repeat(3) {
            ShopShimmerItem()
        }
    }
}
