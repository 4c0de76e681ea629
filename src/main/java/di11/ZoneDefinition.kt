/*
 * Koin definition that builds TrackSyncer from the resolved repository proxy, upload queue and
 * value resolver.
 */
package di11

import app.domain.repository.TracksRepositoryProxy
import app.media.UploadQueue
import app.resolver.ValueResolver
import app.sync3.TrackSyncer
import org.koin.core.definition.Definition

val zoneDefinition: Definition<TrackSyncer> = {
    TrackSyncer(
        get<TracksRepositoryProxy>(),
        get<UploadQueue>(),
        get<ValueResolver>()
    )
}
