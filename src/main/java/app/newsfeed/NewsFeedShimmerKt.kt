/*
 * Draws a loading placeholder for one news item. It stacks a short shimmering title bar, an 8dp
 * gap, a full-width shimmering image block and a 16dp bottom gap in a column with 16dp horizontal
 * padding.
 */
package app.newsfeed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.AppTheme
import my.beeline.hub.designsystem.component.shimmer.shimmer
import spacer.SpacerComponent

@Composable
fun NewsFeedShimmerItem(modifier: Modifier) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The title bar is fixed at 100dp by 16dp and uses the lvl3 shade, while the image block
        // below uses lvl2 of the same color family.
        SpacerComponent(
            modifier = Modifier
                .width(100.dp)
                .height(16.dp)
                .shimmer(color = AppTheme.colors.surface.on.defaultColor.lvl3)
        )
        SpacerComponent(
            modifier = Modifier.height(
                8.dp)
        )
        // The image block takes the full padded width at a fixed 160dp height.
        SpacerComponent(
            modifier = Modifier
                .fillMaxWidth()
                .height(160.dp)
                .shimmer(color = AppTheme.colors.surface.on.defaultColor.lvl2)
        )
        // The trailing gap leaves space below the image block.
        SpacerComponent(
            modifier = Modifier.height(
                16.dp)
        )
    }
}
