/*
 * Previews a horizontally scrollable row of two NewsShimmerItem placeholders, spaced apart by
 * ItemSpacing and padded on the start side only.
 */
package my.beeline.hub.ui.showcase.feature.news.ui

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import my.beeline.hub.design.component.showcase.defaultShowcaseLayoutPaddingHorizontal

@Preview
@Composable
private fun NewsLayoutPreview() {
    // Padding is applied before horizontalScroll, so the start inset sits outside the scrolling
    // area and stays fixed while the items scroll; the end gets no padding.
    Row(
        modifier = Modifier
            .padding(start = defaultShowcaseLayoutPaddingHorizontal)
            .horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(ItemSpacing),
    ) {
        // Two placeholders are drawn, and the row scrolls only if they are wider than the preview.
        repeat(2) {
            NewsShimmerItem()
        }
    }
}
