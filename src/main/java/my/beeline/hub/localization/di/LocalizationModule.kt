/*
 * Registers the localization feature's Koin bindings: database, preferences, locale provider,
 * network API, cache, data sources, validator, updaters and manager. Singles are built once on
 * first request and then shared, while factories build a new instance on every request.
 * Constructor arguments are resolved from the graph by type. Koin resolves lazily, so the order of
 * declarations does not matter.
 */
package my.beeline.hub.localization.di

import localization.Translator
import my.beeline.hub.localization.AsyncLocalizationUpdater
import my.beeline.hub.localization.CacheLocalizationManager
import my.beeline.hub.localization.DefaultLocalizationCacheUpdater
import my.beeline.hub.localization.LocaleProvider
import my.beeline.hub.localization.LocalizationCacheUpdater
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.localization.LocalizationUpdater
import my.beeline.hub.localization.PreferencesLocaleProvider
import my.beeline.hub.localization.data.InMemoryLocalizationCache
import my.beeline.hub.localization.data.LocalizationCache
import my.beeline.hub.localization.data.LocalizationPreferences
import my.beeline.hub.localization.data.LocalizationPreferencesImpl
import my.beeline.hub.localization.data.api.DatabaseLocalizationLocalDataSource
import my.beeline.hub.localization.data.api.LocalizationApi
import my.beeline.hub.localization.data.api.LocalizationLocalDataSource
import my.beeline.hub.localization.data.db.LocalizationDatabase
import my.beeline.hub.localization.data.db.LocalizationDatabaseFactory
import my.beeline.hub.localization.data.db.LocalizationRemoteDataSource
import my.beeline.hub.localization.data.db.NetworkLocalizationRemoteDataSource
import my.beeline.hub.localization.domain.LocaleLocalizationCacheValidator
import my.beeline.hub.localization.domain.LocalizationCacheValidator
import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import retrofit2.Retrofit

val localizationModule: Module = module {

    factoryOf(::LocalizationDatabaseFactory)

    // Kept single so the database is created only once, even though the factory that builds it is
    // itself a throwaway factory binding.
    single<LocalizationDatabase> {
        get<LocalizationDatabaseFactory>().create()
    }

    factoryOf(::LocalizationPreferencesImpl) {
        bind<LocalizationPreferences>()
    }

    factoryOf(::PreferencesLocaleProvider) {
        bind<LocaleProvider>()
    }

    // Needs a Retrofit instance resolvable from the Koin graph, and creates a new API proxy each
    // time this is requested.
    factory<LocalizationApi> {
        get<Retrofit>().create(LocalizationApi::class.java)
    }

    // Bound under both the interface and the concrete type, so either lookup returns the same
    // shared cache.
    singleOf(::InMemoryLocalizationCache) {
        bind<LocalizationCache>()
        bind<InMemoryLocalizationCache>()
    }

    factoryOf(::DatabaseLocalizationLocalDataSource) {
        bind<LocalizationLocalDataSource>()
    }

    factoryOf(::NetworkLocalizationRemoteDataSource) {
        bind<LocalizationRemoteDataSource>()
    }

    factoryOf(::LocaleLocalizationCacheValidator) {
        bind<LocalizationCacheValidator>()
    }

    // The extra concrete-type binding lets callers needing the class itself share the one updater
    // instance.
    singleOf(::AsyncLocalizationUpdater) {
        bind<LocalizationUpdater>()
        bind<AsyncLocalizationUpdater>()
    }

    singleOf(::DefaultLocalizationCacheUpdater) {
        bind<LocalizationCacheUpdater>()
        bind<DefaultLocalizationCacheUpdater>()
    }

    // One instance answers LocalizationManager, CacheLocalizationManager and Translator lookups
    // alike.
    singleOf(::CacheLocalizationManager) {
        bind<LocalizationManager>()
        bind<CacheLocalizationManager>()
        bind<Translator>()
    }
}
