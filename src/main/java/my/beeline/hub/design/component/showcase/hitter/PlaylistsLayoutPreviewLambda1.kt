/*
 * Composable lambda that draws three PlaylistShimmerItem placeholders in a row spaced by
 * itemSpacing.
 */
package my.beeline.hub.design.component.showcase.hitter

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import my.beeline.hub.design.component.showcase.defaultShowcaseLayoutPaddingHorizontal

internal object PlaylistsLayoutPreviewLambda1 {
    /**
     * Padding comes before horizontalScroll, so the start inset stays fixed outside the scrolled
     * content, and the remembered scroll state keeps the offset across recompositions.
     */
    val `instance`: @Composable () -> Unit = {
        val scrollState = rememberScrollState()
        // A horizontally scrollable row of three placeholder items
        Row(
            modifier = Modifier
                .padding(start = defaultShowcaseLayoutPaddingHorizontal)
                .horizontalScroll(scrollState),
            horizontalArrangement = Arrangement.spacedBy(itemSpacing)
        ) {
            // The items take no arguments, so all three placeholders look the same.
            repeat(3) {
                PlaylistShimmerItem()
            }
        }
    }
}
