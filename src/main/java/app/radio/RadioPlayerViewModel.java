/*
 * Holds the player, repository and playback collaborators for the radio screen, and derives one
 * screen state from three flows. These are the station list, the selected station id and the
 * StateFlow from the radio source's nextTrack, which is used as the playing flag. CombinedFlow
 * merges them through RadioStationScreenFlowCollector, which turns each triple into a RadioState.
 * stateIn then exposes the result as radioStationScreenFlow. The public fields are read by the
 * pause and start-playback coroutine bodies.
 */
package app.radio;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.media3.exoplayer.ExoPlayer;

import app.media.MediaRepository;
import app.media2.MediaPlayerControls;
import app.model2.RadioStation;
import app.radio.stations.PlaybackController;
import app.radio.stations.RadioStateUpdater;
import app.radio.stations.RadioStationStateProvider;

import veldetia.CombinedFlow;
import kotlinx.coroutines.flow.Flow;
import veldetia.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import veldetia.ValueFlow;

import kotlinx.coroutines.flow.FlowKt;

import java.util.List;

public final class RadioPlayerViewModel extends ViewModel {

    public final ExoPlayer player;

    public final MediaRepository repository;

    public final MediaPlayerControls radioStationsSource;

    public final PlaybackController playbackController;

    public final MediaPlayerControls playlistSource;

    public final StateFlow radioStationScreenFlow;

    public RadioPlayerViewModel(RadioStationStateProvider radioStationStateProvider, RadioStateUpdater radioStateUpdater, ExoPlayer player, MediaRepository repository, MediaPlayerControls sourceRadioStation, PlaybackController playbackController, MediaPlayerControls playlistSource) {

        this.player = player;
        this.repository = repository;
        this.radioStationsSource = sourceRadioStation;
        this.playbackController = playbackController;
        this.playlistSource = playlistSource;

        final ValueFlow<List<RadioStation>> flowStations = radioStationStateProvider.station.getStations();

        final StateFlow selectedIdFlow = radioStateUpdater.station.getSelectedStationId();

        final StateFlow isPlayingFlow = sourceRadioStation.nextTrack();

        // Arity 4 covers the three combined values plus the continuation; this instance has no
        // continuation, and invoke makes a fresh one for each emission.
        RadioStationScreenFlowCollector transform = new RadioStationScreenFlowCollector(4, null);

        // Order matters: the collector casts its arguments as list, then String id, then Boolean
        // flag, so reordering this array would break those casts.
        Flow[] flows = {flowStations, selectedIdFlow, isPlayingFlow};

        CombinedFlow combinedFlow = new CombinedFlow(flows, transform);

        // Collection starts eagerly in the view-model scope and stops when that scope is
        // cancelled; the default RadioState (no stations, none selected, not playing) is the value
        // until the combined flow first emits.
        this.radioStationScreenFlow = FlowKt.stateIn(combinedFlow, ViewModelKt.getViewModelScope(this), SharingStarted.Companion.Eagerly, new RadioState(kotlin.collections.CollectionsKt.emptyList(), null, false));
    }
}
