/*
 * Turns ExoPlayer events into listen tracking: on play, pause, item transition, discontinuity and
 * playback end it reads the current mode (music or radio) from the player controls. It then
 * starts, stops or finishes either the music session tracker or the radio handler. Media ids
 * starting with "JINGLE_" mark ads; they stop both trackers, and a source error or end of playback
 * on one reopens the saved music playlist. Item transitions also tell the queue holder whether a
 * start or a skip happened.
 */
package player.analytics

import android.annotation.SuppressLint
import android.util.Log
import androidx.media3.common.AudioAttributes
import androidx.media3.common.DeviceInfo
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.text.Cue
import androidx.media3.common.text.CueGroup
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.ExoPlayer
import app.media.MediaType
import app.media.UploadQueue
import app.media2.MediaPlayerControls
import app.domain.api.QueueHolder
import app.registry.DeepLinkChecker
import analytics5.HitterAnalytics
import app.radio.stations.StationQueueHolder
import app.radio.stations.StationSourceHolder
import app.tracking.TrackLogContext

/**
 * Keeps no state of its own beyond its constructor references and reads the mode and ids afresh
 * from its collaborators on every event.
 */
@SuppressLint("LogNotTimber")
class AnalyticsPlayerListener(
    private val player: ExoPlayer,
    private val viewModel: MediaPlayerControls,
    private val radioAnalytics: StationSourceHolder,
    private val musicAnalytics: StationQueueHolder,
    private val listenedSession: TrackListenedEventHandler,
    private val radioController: RadioListenedEventHandler,
    private val startSkipController: QueueHolder,
    private val nowPlayingQueue: UploadQueue,
) : Player.Listener {
    /**
     * In radio mode, points the station source at the new item and starts radio tracking for it;
     * an item without a media id clears the station queue instead. In music mode nothing happens
     * here.
     */
    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {
        Log.d("debug", "AnalyticsPlayerListener.onPositionDiscontinuity()")
        when (viewModel.trackQueue.value) {
            MediaType.RADIO -> {
                val mediaId = newPosition.mediaItem?.mediaId
                if (mediaId != null) {
                    radioAnalytics.station.setCurrentSource(mediaId)
                    radioController.onPlay(mediaId)
                } else musicAnalytics.station.clearQueue()
            }
            else -> Unit
        }
        Log.d("****onPositionDiscontinuity", "reason = $reason")
    }

    /**
     * Synchronized on this listener instance, so concurrent calls to this method run one after the
     * other.
     */
    @Synchronized
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        Log.d("debug", "AnalyticsPlayerListener.onIsPlayingChanged(): isPlaying = $isPlaying")
        if (isPlaying) {
            // Resumes tracking for the last saved id rather than the player's current item, and
            // tracks nothing when no id is saved.
            val mediaId = getLastSavedMediaId()
            if (mediaId != null) {
                analyticsOnPlay(mediaId)
            }
        } else {
            // pause track:
            listenedSession.markStopped()
            // A pause notifies both trackers whatever the current mode is.
            radioController.onPause()
        }
        Log.d("****onIsPlayingChanged", isPlaying.toString())
    }

    override fun onRenderedFirstFrame() {
    }

    override fun onIsLoadingChanged(isLoading: Boolean) {
    }

    override fun onCues(cues: List<Cue>) {
    }

    override fun onCues(cues: CueGroup) {
    }

    override fun onSurfaceSizeChanged(width: Int, height: Int) {
    }

    override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) {
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
    }

    override fun onVolumeChanged(volume: Float) {
    }

    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {
    }

    /**
     * Only a source-type ExoPlaybackException while an ad item is current triggers the playlist
     * restore; every error, of any type, is then reported to HitterAnalytics.
     */
    override fun onPlayerError(error: PlaybackException) {
        if (error is ExoPlaybackException) {
            if (error.type == ExoPlaybackException.TYPE_SOURCE) {
                // Uses the player's current item, and a null item skips the restore.
                val mediaItem = player.currentMediaItem
                Log.d("****onPlayerError", mediaItem.toString())
                mediaItem?.let { item ->
                    if (item.mediaId.startsWith("JINGLE_")) {
                        restoreBackupAfterAd()
                    }
                }
            }
        }
        HitterAnalytics.reportError(error)
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
    }

    override fun onAudioSessionIdChanged(audioSessionId: Int) {
    }

    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {
    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
    }

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
    }

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {
    }

    override fun onMetadata(metadata: Metadata) {
    }

    /**
     * The ad check looks at the id passed in, not at the item's id. In music mode, radio tracking
     * is destroyed and the music session gets the transition, preferring the new item's id. For
     * example, saved id "a" with an item "b" sends "b". In radio mode, the music session is
     * finished and radio tracking starts. An ad id stops both trackers whatever the mode.
     */
    private fun analyticsOnPlay(mediaId: String, mediaItem: MediaItem? = null, skip: Boolean = false) {
        Log.d("debug", "AnalyticsPlayerListener.analyticsOnPlayIfNotAd()")
        if (!mediaId.startsWith("JINGLE_")) { // Ad is not in progress
            when (viewModel.trackQueue.value) {
                MediaType.MUSIC -> {
                    // stop radio track tracking
                    radioController.destroy()
                    // start music track tracking
                    listenedSession.trackTransition(mediaItem?.mediaId ?: mediaId, isSkip = skip)
                }
                MediaType.RADIO -> {
                    listenedSession.finishTracking()
                    radioController.onPlay(mediaId)
                }
            }
        } else {
            radioController.destroy()
            listenedSession.finishTracking()
        }
    }

    /**
     * Music mode derives the id from the previous-track value through DeepLinkChecker.mediaIdOf,
     * and radio mode uses the radio handler's current station id. Either may be null, in which
     * case callers skip tracking.
     */
    private fun getLastSavedMediaId(): String? {
        val mediaId = when (viewModel.trackQueue.value) {
            MediaType.MUSIC -> {
                DeepLinkChecker.mediaIdOf(viewModel.previousTrack.value)
            }
            MediaType.RADIO -> {
                radioController.currentStationId
            }
        }
        Log.d("debug", "AnalyticsPlayerListener.getLastSavedMediaId()")
        return mediaId
    }

    override fun onTracksChanged(tracks: Tracks) {
    }

    /**
     * A seek to another item is recorded as a skip only when the queue holder is prepared.
     * Otherwise a seek, like an automatic advance, is recorded as a start; for example, a seek
     * with an unprepared holder gives START. Other reasons record neither but still reach the
     * tracking call below.
     */
    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        startSkipController.let {
            when {
                reason == Player.MEDIA_ITEM_TRANSITION_REASON_SEEK && it.isPrepared() -> {
                    it.setListener(TrackLogContext.ContextAction.SKIP)
                }
                reason == Player.MEDIA_ITEM_TRANSITION_REASON_AUTO || reason == Player.MEDIA_ITEM_TRANSITION_REASON_SEEK -> {
                    it.setListener(TrackLogContext.ContextAction.START)
                }
            }
        }
        getLastSavedMediaId()?.let {
            // Only a seek to another item is passed as a skip; automatic advances are not.
            analyticsOnPlay(it, mediaItem, reason == Player.MEDIA_ITEM_TRANSITION_REASON_SEEK)
        }
    }

    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {
    }

    override fun onAudioAttributesChanged(attributes: AudioAttributes) {
    }

    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {
    }

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {
    }

    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {
    }

    /**
     * Only STATE_ENDED does anything beyond logging: it closes both trackers and, if the last
     * saved id is an ad, reopens the saved music playlist.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
        Log.d("debug", "AnalyticsPlayerListener.onPlaybackStateChanged()")
        when (playbackState) {
            Player.STATE_IDLE -> {
                Log.d("debug", "STATE_IDLE")
            }
            Player.STATE_BUFFERING -> {
                Log.d("debug", "STATE_BUFFERING")
            }
            Player.STATE_READY -> {
                Log.d("debug", "STATE_READY")
            }
            Player.STATE_ENDED -> {
                Log.d("debug", "STATE_ENDED")
                listenedSession.finishTracking()
                radioController.destroy()
                getLastSavedMediaId()?.let { mediaId ->
                    if (mediaId.startsWith("JINGLE_")) {
                        restoreBackupAfterAd()
                    }
                }
            }
        }
    }

    /**
     * Acts only in music mode and only when the upload queue returns a config. It reopens that
     * config's item list at the current item's id, falling back to the first item's id; for
     * example, no current item and list [x, y] opens at x.
     */
    private fun restoreBackupAfterAd() {
        Log.d("debug", "AnalyticsPlayerListener.restoreBackupAfterAdIfNeeded()")
        viewModel.run {
            if (trackQueue.value != MediaType.MUSIC) return@run

            val config = nowPlayingQueue.getConfig()
            if (config != null) {
                val current = config.converterFactoryProvider
                // With no current item and an empty list, return@run leaves the restore without
                // opening anything.
                val currentId = current?.mediaId ?: (config.clientProvider.getOrNull(0) ?: return@run).mediaId
                openPlaylist(
                    currentId,
                    config.clientProvider.toList()
                )
            }
        }
    }

    override fun onPlayerErrorChanged(error: PlaybackException?) {
    }

    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {
    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
    }

    override fun onEvents(player: Player, events: Player.Events) {
    }

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {
    }

    override fun onLoadingChanged(isLoading: Boolean) {
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
    }

    override fun onPositionDiscontinuity(reason: Int) {
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
    }
}
