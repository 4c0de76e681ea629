/*
 * Uses the same grid settings as the numbered product grid (one scrollable row, count 7, 10 dp
 * spacing, start alignment), but fills each slot with a blank shimmer square.
 */
package my.beeline.hub.design.component.showcase

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun ShowcaseProductLayoutShimmerGridContent() {
    HorizontalGrid(
        count = 7,
        rows = 1,
        modifier = Modifier,
        scrollable = true,
        horizontalSpacing = 10.dp,
        horizontalAlignment = Alignment.Start,
        content = { ShowcaseProductLayoutSpacerContent(it) },
    )
}
