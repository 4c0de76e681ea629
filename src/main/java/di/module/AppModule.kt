package di.module

import org.koin.dsl.module

/**
 * Registers each provider as a single, so Koin runs it once, on first request, and every later
 * lookup shares that instance.
 */
val appModule = module {
    single(definition = FirebaseAnalyticsTrackerProvider())
    single(definition = AnalyticsTrackerProvider())
    single(definition = AdjustAnalyticsProvider())
    single(definition = EventReporterProvider())
    single(definition = AppMetricaTrackerProvider())
    single(definition = NavigatorAdapterProvider())
}
