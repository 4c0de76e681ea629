/*
 * Registers one StartupService in Koin that bundles the app's startup steps into a
 * ListStartupService. The steps are built when Koin first resolves that single, with their
 * dependencies pulled through get(). AnalyticsStartupService is resolved from Koin rather than
 * constructed here.
 */
package my.beeline.hub.app.di

import my.beeline.hub.analytics.AnalyticsStartupService
import my.beeline.hub.app.startup.AppLifecycleStartupService
import my.beeline.hub.app.startup.LocaleStartupService
import my.beeline.hub.app.startup.StethoStartupService
import my.beeline.hub.app.startup.TimberLoggingStartupService
import my.beeline.hub.experiments.ExperimentStartupService
import my.beeline.hub.feature.messenger.di.MessengerStartupService
import my.beeline.hub.image.ImageLoaderStartupService
import my.beeline.hub.metadata.AppIdStartupService
import my.beeline.hub.startup.ListStartupService
import my.beeline.hub.startup.StartupService
import app.config3.OdpConfigInitializer
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

/**
 * The services App runs once Koin is up, in this order: logging first, so that the others can log,
 * and the application id before anything reads it.
 */
val startupModule = module {
    // Being a single, the list is built once per Koin container. Every get() inside must already
    // be bound when StartupService is first requested, or resolution throws.
    single<StartupService> {
        // The steps sit in list order. The OdpConfigInitializer step is a lambda wrapped as a
        // StartupService, so it creates a fresh initializer each time it runs.
        ListStartupService(
            listOf(
                TimberLoggingStartupService(get()),
                StethoStartupService(androidApplication(), get()),
                AppIdStartupService(androidApplication().packageName),
                StartupService { OdpConfigInitializer().start() },
                LocaleStartupService(androidApplication(), get()),
                AppLifecycleStartupService(androidApplication(), get(), get()),
                ImageLoaderStartupService(androidApplication()),
                get<AnalyticsStartupService>(),
                ExperimentStartupService(get(), get()),
                MessengerStartupService(androidApplication()),
            )
        )
    }
}
