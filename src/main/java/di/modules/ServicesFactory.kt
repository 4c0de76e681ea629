/*
 * Koin module that declares three singletons: OptInSuppression, ProviderInitializer and
 * TracksRepositoryProxy. Each resolves its dependencies from the container by type with get().
 * Every requested type must therefore be registered in some loaded module, such as TrackCache from
 * DataSourceFactory, or resolution fails when the singleton is first requested.
 */
package di.modules

import android.content.Context
import androidx.media3.datasource.cache.b_2
import app.crypto.CryptoKeyHolder
import app.domain.repository.ArtistPageSource
import app.domain.repository.AlbumPageSource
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
import app.domain.settings.ProfileManager
import app.domain.settings.ProviderSettings
import app.settings.SettingsStore
import app.optin.OptInSuppression
import app.player.ProviderInitializer
import app.resolver.ValueResolver
import org.koin.core.module.Module
import org.koin.dsl.module

val ServicesFactory: Module = module {
    // Building this singleton first forces CryptoKeyHolder and b_2 to be created, so the first
    // request for OptInSuppression also instantiates them.
    single<OptInSuppression> {
        val ctx = get<Context>()
        // Resolved eagerly; the instances are not used here.
        get<CryptoKeyHolder>()
        get<b_2>()
        val suppression = OptInSuppression()
        // The returned preferences handle is not kept; the call runs only as a side effect of
        // building this singleton.
        ctx.getSharedPreferences("player_migration", Context.MODE_PRIVATE)
        suppression
    }
    // Dependencies are resolved into locals and then passed positionally in a different order, so
    // the argument order below must stay aligned with ProviderInitializer's constructor.
    single {
        val ctx: Context = get()
        val settings: ProviderSettings = get()
        val trackRepository: TrackRepository = get()
        val profileManager: ProfileManager = get()

        ProviderInitializer(ctx, settings, profileManager, trackRepository)
    }
    // Thirteen dependencies are passed positionally; reordering these lines changes which
    // constructor parameter each one reaches, and it still compiles whenever the types happen to
    // match.
    single {
        TracksRepositoryProxy(
            get<PlaylistPageSource>(),
            get<SearchResultSource>(),
            get<TrackRepository>(),
            get<CountSource>(),
            get<ArtistPageSource>(),
            get<TrackPageSource>(),
            get<AlbumPageSource>(),
            get<GenrePageSource>(),
            get<ValueResolver>(),
            get<OfflineSource>(),
            get<TrackCache>(),
            get<SettingsStore>(),
            get<TrackSearchSource>()
        )
    }
}
