/*
 * Builds the content of a lazy grid of radio stations, one cell per station. A single
 * RadioListItemRenderer is created on each invocation and shared by all cells. So every cell reads
 * the same list, view model, playing-id state and styles.
 */
package app.widget.render

import androidx.compose.ui.text.TextStyle
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import app.model2.RadioStation
import radio.viewmodel.RadioStationsListViewModel

class RadioGridBuilder(
    val items: List<RadioStation>,
    val viewModel: RadioStationsListViewModel,
    val playingIdState: MutableState<String?>,
    val itemWidth: Float,
    val contentPadding: TextStyle,
    val titleStyle: TextStyle,
    val subTitleStyle: TextStyle,
) : (LazyGridScope) -> Unit {
    override fun invoke(p1: LazyGridScope) {
        // The cell count comes from this list, so an empty list produces no cells.
        val lambdaFactory: List<RadioStation> = this.items as List<RadioStation>
        val listItemRenderer = RadioListItemRenderer(
            this.items,
            this.viewModel,
            this.playingIdState,
            this.itemWidth,
            this.contentPadding,
            this.titleStyle,
            this.subTitleStyle
        )
        // Indices run from 0 to size minus 1, which matches the renderer's direct list lookup.
        p1.items(lambdaFactory.size) { renderIndex ->
            listItemRenderer(this, renderIndex)
        }
    }
}
