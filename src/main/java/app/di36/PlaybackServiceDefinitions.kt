/*
 * Koin definition lambda that builds, per id, either a StationSource with no dependencies or a
 * RadioListenedEventHandler wired from the scope's ConfigProvider, StationHolder, ExoPlayer and
 * QueueHolder. The parameters are ignored.
 */
package app.di36

import androidx.media3.exoplayer.ExoPlayer
import app.domain.repository.ConfigProvider
import app.domain.settings.StationSource
import org.koin.core.parameter.ParametersHolder
import app.domain.api.QueueHolder
import app.radio.stations.StationHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import player.analytics.RadioListenedEventHandler

// Singleton factories; [id] selects which one is built.
internal class PlaybackServiceDefinitions(arity: Int, val id: Int) :
    Lambda<Any?>(arity),
    Function2<Scope, ParametersHolder, Any?> {

    override operator fun invoke(scope: Scope, parameters: ParametersHolder): Any? {
        // Id 0 alone picks StationSource, and every other value builds the handler.
        return when (id) {
            0 -> StationSource()
            else -> RadioListenedEventHandler(
                scope.get<ConfigProvider>(),
                scope.get<StationHolder>(),
                scope.get<ExoPlayer>(),
                scope.get<QueueHolder>(),
            )
        }
    }
}
