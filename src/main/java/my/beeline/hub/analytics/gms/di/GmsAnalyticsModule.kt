/*
 * Koin module that registers four analytics reporters as singletons and combines them into one
 * AnalyticsReporter through ListAnalyticsReporter. It also registers AnalyticsStartupService and a
 * ScreenNavigator built as ReporterScreenNavigator.
 */
package my.beeline.hub.analytics.gms.di

import my.beeline.hub.analytics.AnalyticsReporter
import my.beeline.hub.analytics.AnalyticsStartupService
import my.beeline.hub.analytics.ListAnalyticsReporter
import my.beeline.hub.analytics.appmetrica.AppMetricaReporter
import my.beeline.hub.analytics.beeline.BeelineEventReporter
import my.beeline.hub.analytics.beeline.di.beelineAnalyticsModule
import my.beeline.hub.analytics.facebook.FacebookEventsReporter
import my.beeline.hub.analytics.firebase.FirebaseAnalyticsEventReporter
import app.screens3.ReporterScreenNavigator
import app.screens3.ScreenNavigator
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

val gmsAnalyticsModule = module {
    // Loading this module also loads the definitions in beelineAnalyticsModule.
    includes(beelineAnalyticsModule)
    // Koin creates each singleOf instance once per container, on first request, and fills its
    // constructor parameters by type.
    singleOf(::FirebaseAnalyticsEventReporter)
    singleOf(::FacebookEventsReporter)
    singleOf(::BeelineEventReporter)
    singleOf(::AppMetricaReporter)
    // Resolves each reporter by its concrete type, so every one listed must be registered above;
    // the list order is the order handed to ListAnalyticsReporter.
    single<AnalyticsReporter> {
        ListAnalyticsReporter(
            listOf(
                get<FirebaseAnalyticsEventReporter>(),
                get<FacebookEventsReporter>(),
                get<BeelineEventReporter>(),
                get<AppMetricaReporter>()
            )
        )
    }
    singleOf(::AnalyticsStartupService)
    // Koin resolves the constructor argument from ReporterScreenNavigator's declared parameter
    // type.
    single<ScreenNavigator> { ReporterScreenNavigator(get()) }
}
