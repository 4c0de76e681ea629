/*
 * Declares ReceiveDownloadingTracksUseCase, which takes eight page-source and repository
 * dependencies and owns a coroutine scope on a capped IO dispatcher. Because the scope has a
 * SupervisorJob, one failed child coroutine does not cancel the scope or its sibling coroutines.
 */
package kz.brivarix.hitter_domain.use_case.tracks

import app.domain.repository.AlbumPageSource
import app.domain.repository.ArtistPageSource
import app.domain.repository.CountSource
import app.domain.repository.GenrePageSource
import app.domain.repository.PlaylistPageSource
import app.domain.repository.SearchResultSource
import app.domain.repository.TrackPageSource
import app.domain.repository.TrackRepository
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class ReceiveDownloadingTracksUseCase(
    private val trackRepository: PlaylistPageSource,
    private val playlistRepository: SearchResultSource,
    private val offlineStorage: TrackRepository,
    private val settingsStore: CountSource,
    private val playerStateStore: ArtistPageSource,
    private val downloadCache: TrackPageSource,
    private val downloadQueue: AlbumPageSource,
    private val downloadStatus: GenrePageSource
) {

    /**
     * Extends plain Exception rather than HitterException, so handlers that catch only
     * HitterException types do not receive it.
     */
    class TooMuchTracksPlaylistException : Exception()
    // At most five downloads run on the IO dispatcher at the same time.
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO.limitedParallelism(5) + SupervisorJob())
}
