/*
 * Decides at click time, from the shared playing-id state, whether to start or pause. The state is
 * read on every call, not fixed when the toggle is built.
 */
package app.widget.render

import analytics5.HitterAnalytics
import androidx.compose.runtime.MutableState
import app.analytics7.SectionType
import app.model2.RadioStation
import radio.viewmodel.RadioStationsListViewModel

// Plays the station, or pauses playback when it is the one already playing.
class RadioPlayToggle(
    val station: RadioStation,
    val viewModel: RadioStationsListViewModel,
    val playingIdState: MutableState<String?>,
) : () -> Unit {
    override fun invoke() {
        val currentlyPlaying = playingIdState.value as String?
        val isPlaying = station.id == currentlyPlaying

        if (!isPlaying) {
            viewModel.playStation(station, SectionType.SHOWCASE)
        } else {
            // The pause event is logged first. A logging failure is reported and the pause still
            // happens.
            try {
                HitterAnalytics.EventLogger.logEvent("radio_pause", null)
            } catch (ex: Exception) {
                HitterAnalytics.reportError(ex)
            }
            // The pause goes straight to the view model's player; this method never writes
            // playingIdState.
            viewModel.radioPlayer.pause()
        }
    }
}
