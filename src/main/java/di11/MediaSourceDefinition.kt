/*
 * Koin definition that builds PlaybackStateSource from the dislike repository, track repository
 * and stream mapper resolved in the current scope.
 */
package di11

import app.domain.mapper.StreamMapper
import app.domain.repository.TrackRepository
import app.player.PlaybackStateSource
import app.dislike.DislikeRepository
import org.koin.core.definition.Definition

val mediaSourceDefinition: Definition<PlaybackStateSource> = {
    PlaybackStateSource(
        get<DislikeRepository>(),
        get<TrackRepository>(),
        get<StreamMapper>()
    )
}
