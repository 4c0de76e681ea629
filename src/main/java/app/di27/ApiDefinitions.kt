/*
 * Builds Koin definition objects chosen by a variant number, and each invoke call resolves its
 * inputs from the given scope and returns a new instance. Variant 0 assembles a tracks repository
 * proxy from thirteen scoped sources, variant 1 builds a profile manager, and every other value
 * builds a music source holder. The parameters holder is never read, so all inputs come from the
 * scope.
 */
package app.di27

import kotlin.jvm.internal.Lambda
import app.playlist.MusicSourceHolder
import app.domain.api.PlaylistObserver
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.domain.settings.ProfileManager
import storage.ProfileRepository
import app.resolver.ValueResolver
import app.settings.SettingsStore
import app.domain.repository.AlbumPageSource
import app.domain.repository.ArtistPageSource
import app.domain.repository.CountSource
import app.domain.repository.GenrePageSource
import app.domain.repository.OfflineSource
import app.domain.repository.PlaylistPageSource
import app.domain.repository.SearchResultSource
import app.domain.repository.TrackCache
import app.domain.repository.TrackPageSource
import app.domain.repository.TrackRepository
import app.domain.repository.TrackSearchSource
import app.domain.repository.TracksRepositoryProxy

/** Shared definition lambda; [variant] selects what it builds. */
class ApiDefinitions(arity: Int, @JvmField val variant: Int) :
    Lambda<Any>(arity), Function2<Scope, ParametersHolder, Any> {

    /**
     * Only 0 and 1 have their own branches, so any other variant, such as 2 or -5, yields a
     * MusicSourceHolder.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any = when (variant) {
        0 -> {
            // Every lookup is by type with no qualifier, so the scope must provide an unqualified
            // definition for each type. If one is missing, Koin throws before the proxy is built.
            val playlistPageSource = scope.get<PlaylistPageSource>()
            val searchResultSource = scope.get<SearchResultSource>()
            val trackRepository = scope.get<TrackRepository>()
            val countSource = scope.get<CountSource>()
            val artistPageSource = scope.get<ArtistPageSource>()
            val trackPageSource = scope.get<TrackPageSource>()
            val albumPageSource = scope.get<AlbumPageSource>()
            val genrePageSource = scope.get<GenrePageSource>()
            val valueResolver = scope.get<ValueResolver>()
            val offlineSource = scope.get<OfflineSource>()
            val trackCache = scope.get<TrackCache>()
            val settingsStore = scope.get<SettingsStore>()
            val trackSearchSource = scope.get<TrackSearchSource>()
            // The values are passed by position, so their order must match the proxy constructor's
            // parameter order.
            TracksRepositoryProxy(
                playlistPageSource,
                searchResultSource,
                trackRepository,
                countSource,
                artistPageSource,
                trackPageSource,
                albumPageSource,
                genrePageSource,
                valueResolver,
                offlineSource,
                trackCache,
                settingsStore,
                trackSearchSource
            )
        }
        // Both inputs to the profile manager come from the same scope as the other branches.
        1 -> {
            val profileRepository = scope.get<ProfileRepository>()
            val playlistObserver = scope.get<PlaylistObserver>()
            ProfileManager(profileRepository, playlistObserver)
        }
        else -> MusicSourceHolder()
    }
}
