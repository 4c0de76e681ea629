/*
 * Koin definition that builds ContentRepository from four resolved dependencies; Koin's get throws
 * if any of them has no definition.
 */
package di11

import app.domain.repository.TrackRepository
import app.media.UploadQueue
import app.player.ContentRepository
import app.dislike.DislikeRepository
import org.koin.core.definition.Definition
import subscriber.source.ProfileReceiver

val contentRepositoryDefinition: Definition<ContentRepository> = {
    ContentRepository(
        get<DislikeRepository>(),
        get<TrackRepository>(),
        get<ProfileReceiver>(),
        get<UploadQueue>()
    )
}
