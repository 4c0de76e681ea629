/*
 * Builds a ReceiveDownloadingTracksUseCase for Koin from eight data sources resolved in the
 * calling scope. None uses a qualifier or parameters, and the ParametersHolder itself is never
 * read.
 */
package app.di36

import app.domain.repository.AlbumPageSource
import app.domain.repository.ArtistPageSource
import app.domain.repository.CountSource
import app.domain.repository.GenrePageSource
import app.domain.repository.PlaylistPageSource
import app.domain.repository.SearchResultSource
import app.domain.repository.TrackPageSource
import app.domain.repository.TrackRepository
import kz.brivarix.hitter_domain.use_case.tracks.ReceiveDownloadingTracksUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection

internal class ReceiveDownloadingTracksFactory(arity: Int) : Lambda<Any>(arity), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // The eight sources are positional, in this order: PlaylistPageSource, SearchResultSource,
        // TrackRepository, CountSource, ArtistPageSource, TrackPageSource, AlbumPageSource,
        // GenrePageSource. Moving a line changes which constructor parameter it fills. Lookups run
        // in this order, so a missing definition stops at that type and the use case is never
        // created.
        return ReceiveDownloadingTracksUseCase(
            scope.get<PlaylistPageSource>(Reflection.getOrCreateKotlinClass(PlaylistPageSource::class.java), null, null),
            scope.get<SearchResultSource>(Reflection.getOrCreateKotlinClass(SearchResultSource::class.java), null, null),
            scope.get<TrackRepository>(Reflection.getOrCreateKotlinClass(TrackRepository::class.java), null, null),
            scope.get<CountSource>(Reflection.getOrCreateKotlinClass(CountSource::class.java), null, null),
            scope.get<ArtistPageSource>(Reflection.getOrCreateKotlinClass(ArtistPageSource::class.java), null, null),
            scope.get<TrackPageSource>(Reflection.getOrCreateKotlinClass(TrackPageSource::class.java), null, null),
            scope.get<AlbumPageSource>(Reflection.getOrCreateKotlinClass(AlbumPageSource::class.java), null, null),
            scope.get<GenrePageSource>(Reflection.getOrCreateKotlinClass(GenrePageSource::class.java), null, null)
        )
    }
}
