/*
 * Draws one shimmer placeholder cell, converting the stored float width to dp. The grid scope and
 * index are ignored, so every placeholder looks the same.
 */
package app.widget.render

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

class RadioListItemContent(val itemWidth: Float) {
    @Composable
    operator fun invoke(gridScope: LazyGridItemScope, itemIndex: Int) {
        AlneviaRadioListWidgetComposableRenderer.RadioStationItemShimmer(this.itemWidth.dp)
    }
}
