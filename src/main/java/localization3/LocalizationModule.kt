/*
 * Wires localization dependencies into Koin. Preferences, providers, validators and checkers are
 * rebuilt on each lookup. The store, updater, loader and manager are singletons, so every consumer
 * shares one instance of each. Each get() is resolved by parameter type from the Koin container.
 */
package localization3

import android.app.Application
import android.content.Context
import app.localization2.LocalizationDataSource
import app.util.locale.DaoCacheValidator
import app.util.locale.LocaleDateChecker
import localization.AsyncLocalizationUpdater
import localization.CacheLocalizationManager
import localization.CachedLocaleProvider
import localization.CachingLocalizationLoader
import localization.data.LocalizationRepositoryImpl
import localization2.LocalePreferences
import localization2.LocalizationStore
import org.koin.dsl.module

val LocalizationModule = module {
    factory {
        // The Application is fetched and used as a Context, so the Android application must be
        // registered with Koin before this factory runs.
        val context: Context = get<Application>()
        LocalePreferences().apply {
            // Each new LocalePreferences instance reads the same private "localization" file, so
            // values persist across instances.
            preferences = context.getSharedPreferences("localization", Context.MODE_PRIVATE)
        }
    }

    factory {
        CachedLocaleProvider(get())
    }

    factory {
        LocalizationRepositoryImpl(get())
    }

    factory {
        DaoCacheValidator(get())
    }

    factory {
        LocalizationDataSource(get())
    }

    factory {
        LocaleDateChecker(get())
    }

    single { LocalizationStore() }

    single {
        AsyncLocalizationUpdater(
            get(),
            get(),
            get()
        )
    }

    single {
        CachingLocalizationLoader(
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    single {
        CacheLocalizationManager(
            get(),
            get(),
            get(),
            get()
        )
    }
}
