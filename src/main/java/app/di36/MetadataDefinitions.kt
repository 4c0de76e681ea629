/*
 * Koin definition lambda that builds either NotificationChannels or MetadataPlayerManager
 * depending on id, taking every constructor argument from the scope passed to invoke. The
 * ParametersHolder is ignored, so callers cannot supply runtime values to these objects. Each call
 * runs a constructor, so any reuse of instances depends on how the definition is registered.
 * EventEmitter and ActivateViewModel, two of the player manager's inputs, are types the sibling
 * ModuleDefinitions and SimpleDefinitions construct.
 */
package app.di36

import androidx.media3.exoplayer.ExoPlayer
import app.analytics3.AnalyticsTracker
import app.cache.AudioCacheController
import app.client.ClientHolder
import app.core.AppInfo
import app.domain.mapper.TrackUrlResolver
import app.domain.settings.ActivateViewModel
import app.domain.settings.NotificationChannels
import app.domain.settings.ProfileManager
import androidx.media3.exoplayer.MetadataRetriever
import app.navigation4.EventEmitter
import org.koin.core.parameter.ParametersHolder
import app.playback.StationReporter
import playback.TrackQueueManager
import app.player.AudioCache
import app.player.PlayerStateFlowsHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import player.metadata.MetadataPlayerManager

// Singleton factories; [id] selects which one is built.
internal class MetadataDefinitions(arity: Int, val id: Int) :
    Lambda<Any?>(arity),
    Function2<Scope, ParametersHolder, Any?> {

    override operator fun invoke(scope: Scope, parameters: ParametersHolder): Any? {
        return when (id) {
            // Id 0 needs ClientHolder and AppInfo. Any other id runs the twelve scope lookups for
            // MetadataPlayerManager left to right, and the first type without a Koin definition
            // throws before anything is constructed.
            0 -> NotificationChannels(
                scope.get<ClientHolder>(),
                scope.get<AppInfo>(),
            )
            else -> MetadataPlayerManager(
                scope.get<TrackUrlResolver>(),
                scope.get<AudioCache>(),
                scope.get<PlayerStateFlowsHolder>(),
                scope.get<TrackQueueManager>(),
                scope.get<ExoPlayer>(),
                scope.get<EventEmitter>(),
                scope.get<ActivateViewModel>(),
                scope.get<MetadataRetriever>(),
                scope.get<ProfileManager>(),
                scope.get<StationReporter>(),
                scope.get<AnalyticsTracker>(),
                scope.get<AudioCacheController>(),
            )
        }
    }
}
