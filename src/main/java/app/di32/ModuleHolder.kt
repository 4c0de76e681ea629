/*
 * Gathers this package's definitions into one Koin module: seven are factories, rebuilt on every
 * lookup, and only the ObbeFenRepository is a single, created once and then shared.
 */
package app.di32

import org.koin.dsl.module as koinModule

object ModuleHolder {
    val module = koinModule {
        factory(definition = ElmeTixFactory())
        factory(definition = FeatureStoreFactory())
        factory(definition = ScreenStateFactory())
        factory(definition = InternetOrdersFactory())
        factory(definition = PreferencesRepositoryFactory())
        factory(definition = LocalSourceFactory())
        factory(definition = UseCaseFactory())
        single(definition = NotificationsFactory())
    }
}
