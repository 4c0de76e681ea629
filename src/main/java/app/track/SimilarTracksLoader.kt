/*
 * Fetches item-to-item recommendations for the seed given as params, maps them into a result, and
 * tags each returned track with playback metadata tied to that seed. An empty result is rejected
 * with an exception instead of being returned.
 */
package app.track

import app.model2.ContentMetadata
import app.model2.Item2ItemResult
import app.playback.PlaybackSource
import app.recommendations.api.Item2ItemService
import app.recommendations.mapper.Item2ItemMapper
import app.resolver.ValueResolver

class SimilarTracksLoader(
    val repository: Item2ItemService,
) : ValueResolver {
    override suspend fun resolve(params: String): Item2ItemResult {
        return Item2ItemMapper.map(repository.fetchItemRecommendations(params))
            .also {
                // A size of zero throws IllegalStateException instead of returning an empty result
                // to the caller.
                if (it.size != 0) {
                    it.tracks.forEachIndexed { index, track ->
                        // Each track remembers the seed it was recommended for and its position in the list.
                        track.extraState = ContentMetadata(
                            source = PlaybackSource.Type.ITEM_TO_ITEM,
                            launchSrc = 0,
                            limit = 50,
                            position = index,
                            seedId = params,
                            isVerySimilar = true,
                        )
                    }
                } else throw IllegalStateException("Item2Item list is empty")
            }
    }
}
