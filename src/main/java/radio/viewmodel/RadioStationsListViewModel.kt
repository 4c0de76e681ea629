/*
 * Holds the radio station list as a SnackbarState flow and passes playback requests to the shared
 * player. The list is filled by a one-time repository load at init and by every non-empty emission
 * of the station holder's stream, so whichever writes last wins. Player state is mapped to the
 * playing station's id, and playStation sends an analytics event before starting playback. Changes
 * to the auth token update a private authorization flag.
 */
package radio.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics5.HitterAnalytics
import app.auth.AuthChecker
import app.analytics7.SectionType
import app.domain.repository.ConfigProvider
import app.domain.settings.ProfileManager
import app.domain.settings.SettingsState
import app.featureflags.FeatureFlagProvider.FeatureFlag
import app.featureflags.KeyResolver
import app.featureflags.isFeatureEnabled
import app.model2.RadioStation
import app.radio.RadioPlayerViewModel
import app.radio.stations.StationHolder
import app.radio.stations.StationsRepository
import app.snackbar.state.SnackbarState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kz.brivarix.hitter_domain.HitterException
import result.DomainResult

/** ViewModel for loading, displaying radio stations */
class RadioStationsListViewModel(
    private val radioContainer: StationHolder,
    private val stationsRepository: StationsRepository,
    internal val radioPlayer: RadioPlayerViewModel,
    private val featureFlags: KeyResolver,
    private val authTokenProvider: ConfigProvider,
    private val authChecker: AuthChecker,
    profileManager: ProfileManager,
    settingsState: SettingsState,
) : ViewModel() {

    /**
     * Set only in onTokenChanged: true for any non-empty token, false for an empty one.
     */
    private val authorized = MutableStateFlow(false)

    /** Current playing station ID, null if not playing */
    val currentStationName: StateFlow<String?> = radioPlayer.radioState
        .map { state ->
            when {
                // A selected but paused station maps to null, so the UI marks only stations that
                // are actually playing.
                state.playing -> state.selectedStation?.stationId
                else -> null
            }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Starts as Idle. It becomes Content on a successful load or a non-empty holder emission, and
     * Error when the load fails.
     */
    private val stationsState =
        MutableStateFlow<SnackbarState<List<RadioStation>>>(SnackbarState.Idle)

    val stationsFlow = stationsState.asStateFlow()

    /**
     * Emits only on a NeedUpdate failure. It has no replay, so an emission made while nothing is
     * collecting is dropped.
     */
    private val updateRequests = MutableSharedFlow<Unit>()

    init {
        val visibleFlow = profileManager.visibleFlow
        val settingsFlow = settingsState.settingsFlow
        viewModelScope.launch {
            // Empty lists are ignored, so an empty holder emission never replaces a loaded list or
            // an error.
            radioContainer.station.stations().collect { stations ->
                if (stations.isNotEmpty()) stationsState.value = SnackbarState.Content(
                    items = stations,
                    isUnauthorizedZoneEnabled = featureFlags.isFeatureEnabled(FeatureFlag.FEATUREFLAG_UNAUTHORIZED_ZONE)
                )
            }
        }
        viewModelScope.launch {
            loadRadioStations()
        }

        viewModelScope.launch {
            // Each token emitted by the provider runs through onTokenChanged in order, for as long
            // as this ViewModel's scope is alive.
            authTokenProvider.getScope().collect(::onTokenChanged)
        }
    }

    fun playStation(station: RadioStation, from: SectionType) {
        with(stationsState.value) {
            if (this is SnackbarState.Content) {
                // The position is 1-based. A match at index 2 gives 3, and a station missing from
                // items gives -1 + 1 = 0.
                val position = items.indexOfFirst { it.stationId == station.stationId }.plus(1)
                val name = station.title
                HitterAnalytics.track(
                    "radio_play",
                    mapOf(
                        "from" to from.value,
                        "position" to position,
                        "name" to name
                    )
                )
                Log.d(
                    "debug",
                    "RadioStationsPlayerViewModel.startRadioPlayback()"
                )
                // Runs in the player's scope rather than this one, so clearing the list screen
                // does not cancel a playback start already under way.
                radioPlayer.viewModelScope.launch {
                    radioPlayer.startRadioPlayback(
                        station.stationId,
                        items
                    )
                }
            }
        }
    }

    /** Load list of radio stations */
    private suspend fun loadRadioStations() {
        when (val result = stationsRepository.load()) {
            is DomainResult.Success -> stationsState.value = SnackbarState.Content(
                items = result.data,
                isUnauthorizedZoneEnabled = featureFlags.isFeatureEnabled(FeatureFlag.FEATUREFLAG_UNAUTHORIZED_ZONE)
            )

            is DomainResult.Failure -> {
                // Connection failures are not logged as list errors. If logging itself throws, the
                // exception is reported instead of escaping the load.
                if (result.exception !is HitterException.NetworkConnection) {
                    try {
                        HitterAnalytics.EventLogger.logEvent("radio_lists_error", null)
                    } catch (e: Exception) {
                        HitterAnalytics.reportError(e)
                    }
                }
                if (result.exception is HitterException.NeedUpdate) {
                    updateRequests.emit(Unit)
                }
                // Set after the update signal has been emitted, so the Error state follows any
                // update request.
                stationsState.value = SnackbarState.Error(result.exception)
            }
        }
    }

    private suspend fun onTokenChanged(token: String) {
        // The check finishes before the flag changes, because both run in order inside this
        // suspend call.
        authChecker.check()
        authorized.value = token.isNotEmpty()
    }
}
