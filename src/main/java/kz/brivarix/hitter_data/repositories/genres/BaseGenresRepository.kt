/*
 * Fetches one page of tracks for a genre through GenresApi and maps each entry to a domain track.
 * It wraps the tracks with the response's paging fields and tags each track with where it came
 * from.
 */
package kz.brivarix.hitter_data.repositories.genres

import android.annotation.SuppressLint
import api.GenresApi
import app.domain.content.ContentFrom
import app.model2.ContentMetadata
import app.domain.model.TracksByGenreResult
import app.domain.repository.SearchResultSource
import result.toTrack

@SuppressLint("LogNotTimber")
class BaseGenresRepository(private val genresApi: GenresApi) : SearchResultSource {

    override suspend fun receiveTracksByGenre(
        page: Int?,
        offset: Int?,
        genre: String?,
    ): TracksByGenreResult {
        val tracksResponse = genresApi.search(
            page=page,
            offset=offset,
            genre=genre,
        )

        // A null response or null content yields an empty list and zero or false paging values
        // instead of failing.
        val trackList = tracksResponse?.content?.map {
            it.toTrack()
        } ?: listOf()

        val trackResult =
            TracksByGenreResult(trackList,
                tracksResponse?.count ?: 0,
                tracksResponse?.elements ?: 0,
                tracksResponse?.first ?: false,
                tracksResponse?.last ?: false,
                tracksResponse?.page ?: 0,
                tracksResponse?.pages ?: 0,
                tracksResponse?.size ?: 0)

        // Each track records its genre origin, its page and its index within the page. A null page
        // becomes 1 and a null offset becomes 0.
        trackList.forEachIndexed { elementPosition, track ->
            track.extraState =
                ContentMetadata(
                    contentFrom = ContentFrom.Genre,
                    page = page ?: 1,
                    offset = offset ?: 0,
                    positionWithinPage = elementPosition,
                    genre = genre,
                    isLastPage = trackResult.last
                )
        }

        return trackResult
    }
}
