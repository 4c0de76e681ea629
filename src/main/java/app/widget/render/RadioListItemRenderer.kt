/*
 * Renders one station cell of the radio grid. It looks up the station by index, compares its id
 * with the shared playing-id state, and passes the result, two click callbacks and the styles to
 * RadioStationItem.
 */
package app.widget.render

import androidx.compose.ui.text.TextStyle
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.model2.RadioStation
import radio.viewmodel.RadioStationsListViewModel

class RadioListItemRenderer(
    val stations: List<RadioStation>,
    val viewModel: RadioStationsListViewModel,
    val playingIdState: MutableState<String?>,
    val itemWidth: Float,
    val contentPadding: TextStyle,
    val titleStyle: TextStyle,
    val subTitleStyle: TextStyle,
) {
    @Composable
    operator fun invoke(gridScope: LazyGridItemScope, itemIndex: Int) {
        // The index must lie inside stations; RadioGridBuilder only supplies 0 to size minus 1.
        val station = this.stations[itemIndex]
        // For example, if the state holds "a", only the station whose id is "a" is marked playing.
        val currentlyPlaying = this.playingIdState.value as String?
        val isPlaying = station.id == currentlyPlaying

        // With opcode 0, a click on the card always starts this station in the showcase section,
        // even if it is already playing.
        val onClick = RadioActionCallback(this.viewModel, 0, station)
        // The play control re-reads the state when clicked instead of using the isPlaying value
        // computed here.
        val onPlay = RadioPlayToggle(station, this.viewModel, this.playingIdState)

        AlneviaRadioListWidgetComposableRenderer.RadioStationItem(
            station = station,
            isPlaying = isPlaying,
            onClick = onClick,
            onPlay = onPlay,
            itemWidth = this.itemWidth,
            contentPadding = this.contentPadding,
            titleStyle = this.titleStyle,
            subTitleStyle = this.subTitleStyle
        )
    }
}
