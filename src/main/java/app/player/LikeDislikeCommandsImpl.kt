/*
 * Runs per-track commands. Each one pairs calls on commandQueue with a likesRepository update, and
 * some also change flags on the MediaItem that trackStore returns. fetchAccount and fetchInfo set
 * isExplicit and isDownloaded in opposite directions. fetchInfo also hands the item to
 * remoteSender in a detached coroutine, so its caller does not wait for that send.
 */
package app.player

import analytics5.HitterAnalytics
import app.seb.faq.ChangePasswordViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.media.UploadQueue
import app.model.search.MediaItem
import network.RequestFetcher
import app.domain.repository.TrackRepository
import subscriber.source.ProfileReceiver

internal class LikeDislikeCommandsImpl(
    private val likesRepository: ChangePasswordViewModel,
    private val commandQueue: TrackRepository,
    private val remoteSender: ProfileReceiver,
    private val trackStore: UploadQueue,
) : RequestFetcher {
    /**
     * This scope belongs to the instance and runs on the Default dispatcher, so coroutines
     * launched here outlive the suspend call that started them.
     */
    private val scope = CoroutineScope(Dispatchers.Default)

    override suspend fun fetchOrders(trackId: String) {
        commandQueue.fetchTrack(trackId)
        // clearCache follows each commandQueue call, here and in fetchAccount and fetchInfo.
        commandQueue.clearCache()
    }

    override suspend fun fetchAccount(trackId: String) {
        commandQueue.getTrack(trackId)
        commandQueue.clearCache()

        val trackViewState = trackStore.loadKey(trackId)

        // When trackStore has no entry the flag changes are skipped, but unlike still runs.
        if (trackViewState != null) {
            trackViewState.isExplicit = true

            if (trackViewState.isDownloaded) {
                trackViewState.isDownloaded = false
            }
        }

        likesRepository.unlike(trackId)
    }

    override suspend fun fetchByRequest(trackId: String) {
        likesRepository.updateLike(trackId, false)
    }

    override suspend fun fetchInfo(trackId: String) {
        likesRepository.updateLike(trackId, true)

        val trackViewState = trackStore.loadKey(trackId)

        if (trackViewState != null) {
            trackViewState.isDownloaded = true

            if (trackViewState.isExplicit) {
                trackViewState.isExplicit = false
            }

            // The send is launched rather than awaited, so fetchInfo goes straight on to getStream
            // and its errors never reach fetchInfo's caller.
            scope.launch {
                delay(0L)
                sendDislike(trackViewState)
            }
        }

        commandQueue.getStream(trackId)
        commandQueue.clearCache()
    }

    /**
     * Any Exception from fetchProfile is reported to HitterAnalytics and not rethrown.
     */
    private suspend fun sendDislike(trackState: MediaItem) {
        try {
            remoteSender.fetchProfile(trackState)
        } catch (e: Exception) {
            HitterAnalytics.reportError(e)
        }
    }
}
