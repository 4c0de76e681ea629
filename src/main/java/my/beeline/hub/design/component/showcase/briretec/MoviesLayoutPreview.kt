/*
 * Shows three MovieShimmerItem entries in a horizontally scrolling row spaced by itemSpacing.
 */
package my.beeline.hub.design.component.showcase.briretec

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import my.beeline.hub.design.component.showcase.defaultShowcaseLayoutPaddingHorizontal

/**
 * Scroll comes before padding in the modifier chain, so the start inset belongs to the scrolled
 * content and moves off-screen as the row scrolls.
 */
internal val moviesLayoutPreview: @Composable () -> Unit = {
    Row(
        modifier = Modifier
            .horizontalScroll(rememberScrollState())
            .padding(start = defaultShowcaseLayoutPaddingHorizontal),
        horizontalArrangement = Arrangement.spacedBy(itemSpacing)

    ) {
        repeat(3) { MovieShimmerItem() }
    }
}
