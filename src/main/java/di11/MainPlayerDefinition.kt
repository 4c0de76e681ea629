/*
 * Builds AnalyticsPlayerListener for Koin, resolving most of its collaborators from the scope but
 * constructing StationSourceHolder and StationQueueHolder inline.
 */
package di11

import androidx.media3.exoplayer.ExoPlayer
import app.media2.MediaPlayerControls
import app.domain.api.QueueHolder
import app.media.UploadQueue
import app.radio.stations.StationQueueHolder
import app.radio.stations.StationSourceHolder
import org.koin.core.definition.Definition
import playback.TrackQueueManager
import player.analytics.AnalyticsPlayerListener
import player.analytics.RadioListenedEventHandler
import player.analytics.TrackListenedEventHandler

/**
 * Each run of this definition creates both holders afresh, and both wrap the same resolved
 * TrackQueueManager instance.
 */
val mainPlayerDefinition: Definition<AnalyticsPlayerListener> = {
    AnalyticsPlayerListener(
        get<ExoPlayer>(),
        get<MediaPlayerControls>(),
        StationSourceHolder(get<TrackQueueManager>()),
        StationQueueHolder(get<TrackQueueManager>()),
        get<TrackListenedEventHandler>(),
        get<RadioListenedEventHandler>(),
        get<QueueHolder>(),
        get<UploadQueue>()
    )
}
