/*
 * Koin definition that assembles PlaybackManager from six dependencies resolved in the current
 * scope, including a type from the Media3 datasource package and a toast presenter.
 */
package di11

import app.domain.mapper.TrackUrlLoader
import app.domain.settings.ProfileManager
import app.navigation4.EventEmitter
import app.playback.PlaybackManager
import app.stream.StreamService
import app.ui.ToastPresenter
import org.koin.core.definition.Definition

val playbackDefinition: Definition<PlaybackManager> = {
    PlaybackManager(
        get<TrackUrlLoader>(),
        get<ProfileManager>(),
        get<androidx.media3.datasource.a_2.a_3>(),
        get<StreamService>(),
        get<EventEmitter>(),
        get<ToastPresenter>()
    )
}
