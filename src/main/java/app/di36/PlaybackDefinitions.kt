/*
 * Koin definition lambda that, by id, constructs either TrackStatsManager from three scope lookups
 * or TrackListenedEventHandler from eight. The invocation parameters are never consulted.
 * Arguments are resolved from the scope left to right, so a missing registration throws at that
 * lookup and nothing is built. ExoPlayer and TrackQueueManager are also requested by
 * MetadataDefinitions, so both consumers receive whatever the scope provides for those types.
 */
package app.di36

import androidx.media3.exoplayer.ExoPlayer
import app.core.DispatcherProvider
import app.domain.repository.ConfigProvider
import app.domain.api.Counter
import app.domain.api.RadioApi
import app.domain.repository.TrackRepository
import app.domain.settings.TrackStatsManager
import offline.OfflineListenedSaver
import org.koin.core.parameter.ParametersHolder
import playback.TrackQueueManager
import app.recording.ListenedRecorder
import org.koin.core.scope.Scope
import app.media.UploadQueue
import kotlin.jvm.internal.Lambda
import player.analytics.PlaybackEventReporter
import player.analytics.TrackListenedEventHandler

// Singleton factories; [id] selects which one is built.
internal class PlaybackDefinitions(arity: Int, val id: Int) :
    Lambda<Any?>(arity),
    Function2<Scope, ParametersHolder, Any?> {

    override operator fun invoke(scope: Scope, parameters: ParametersHolder): Any? {
        return when (id) {
            0 -> TrackStatsManager(
                scope.get<TrackRepository>(),
                scope.get<Counter>(),
                scope.get<ConfigProvider>(),
            )
            else -> TrackListenedEventHandler(
                scope.get<RadioApi>(),
                scope.get<ExoPlayer>(),
                scope.get<OfflineListenedSaver>(),
                scope.get<DispatcherProvider>(),
                scope.get<PlaybackEventReporter>(),
                scope.get<ListenedRecorder>(),
                scope.get<UploadQueue>(),
                scope.get<TrackQueueManager>(),
            )
        }
    }
}
