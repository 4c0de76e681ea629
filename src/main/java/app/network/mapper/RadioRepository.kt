/*
 * Keeps the radio station list and the selected station id in two state flows, which back the
 * queue and state observables of TrackQueueManager. reloadQueue fills the list from the API under
 * a mutex, so overlapping reloads run one after another and a later caller can reuse the list an
 * earlier caller loaded. The selection is set and cleared separately and is never checked against
 * the list.
 */
package app.network.mapper

import android.util.Log
import app.device.ServiceBrand
import app.model2.RadioStation
import app.network.api.VerificationApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import playback.PlaybackPhase
import playback.TrackQueueManager

/**
 * Репозиторий радиостанций.
 * Управляет списком радиостанций и текущим выбором - реализует TrackQueueManager.
 */
class RadioRepository(
    private val api: VerificationApi,
    private val source: ServiceBrand
) : TrackQueueManager {

    private val mutableRadioStations = MutableStateFlow<List<RadioStation>>(emptyList())
    val radioStations: StateFlow<List<RadioStation>> =
        mutableRadioStations.asStateFlow()
    private val mutableSelectedStationId = MutableStateFlow<String?>(null)
    val selectedStationId =
        mutableSelectedStationId.asStateFlow()
    private val radioStationList: List<RadioStation> 
        get() = radioStations.value

    /**
     * Guards reloadQueue so two coroutines cannot fetch and publish the station list at the same
     * time.
     */
    private val mutex = Mutex()
    override fun observeQueue(): StateFlow<List<RadioStation>> =
        radioStations

    override fun observeState(): StateFlow<String?> =
        selectedStationId

    override suspend fun reloadQueue(force: Boolean): List<RadioStation> {
        mutex.withLock {
            // Keep the cached list unless a reload is forced or nothing is loaded yet
            if (!force && radioStations.value.isNotEmpty()) {
                return radioStationList
            }
            // Stations are ordered by position before mapping, so positions 3, 1, 2 come out as 1,
            // 2, 3.
            val radioStationDtos = api.fetchRadioStations().sortedBy { it.position }
            val result = radioStationDtos.map { it.toRadioStation(source) }
            // The list is published before returning, so observers of radioStations get the same
            // list the caller receives.
            mutableRadioStations.value = result
            return result
        }
    }

    override fun setCurrentSource(radioStationId: String) {
        Log.d("debug", "BaseRadioRepository.selectRadioStation() radioStationId = " + radioStationId)
        mutableSelectedStationId.value = radioStationId
    }

    override fun clearQueue() {
        // Only the selection is reset; the loaded station list stays cached.
        mutableSelectedStationId.value = null
    }

    override suspend fun insertTrack(
        stationId: String,
        index: Long,
        phase: PlaybackPhase,
        useDirect: Boolean
    ) {
        // Without useDirect the generic addTrack call is always made; with useDirect only the
        // ALNEVIA brand sends anything, others do nothing.
        if (!useDirect) {
            api.addTrack(stationId, index, phase.value, "radio")
            return
        }
        if (source == ServiceBrand.ALNEVIA) {
            api.addTrackAlnevia(stationId, index, phase.value, "radio")
        }
    }
}
