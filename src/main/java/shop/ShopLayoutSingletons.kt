package shop

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import showcase3.ShowcaseProductContent

private val shopLayoutComposable: @Composable () -> Unit = {
    Row(
        modifier = Modifier
            .padding(start = ShowcaseProductContent.horizontalPadding)
            .horizontalScroll(rememberScrollState(), enabled = false),
        horizontalArrangement = Arrangement.spacedBy(shopItemSpacing)
    ) {
        // Fixed placeholder count, independent of how many services later load.
        repeat(3) {
            ShopShimmerItem()
        }
    }
}
