/*
 * Holds a composable that shows placeholder game items in a HorizontalGrid set to a count of 4 and
 * 1 row, filling the available width.
 */
package my.beeline.hub.ui.showcase.feature.games.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import my.beeline.hub.design.component.showcase.HorizontalGrid
import my.beeline.hub.design.component.showcase.defaultShowcaseLayoutPaddingHorizontal

internal object GamesLayoutLambda2 {
    /**
     * The grid's content is GamesLayoutLambda1.instance, which ignores its Int, so whatever value
     * HorizontalGrid passes, it draws the same GameShimmerItem.
     */
    val instance: @Composable () -> Unit = {
        HorizontalGrid(
            count = 4,
            rows = 1,
            modifier = Modifier.fillMaxWidth(),
            rowPadding = defaultShowcaseLayoutPaddingHorizontal,
            content = GamesLayoutLambda1.instance
        )
    }
}
