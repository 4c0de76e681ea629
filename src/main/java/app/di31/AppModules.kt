package app.di31

import navigation2.RootChildFactory
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Splash bindings: plain factories; the splash component factory also serves as the root's child factory.
 */
val appModule = module {
    factory(definition = SettingsRepositoryDefinition())
    factory(definition = UseCaseDefinition())
    factory(definition = PreferencesStoreDefinition())
    factory(definition = ApiDefinition())
    factory(definition = AuthRepositoryDefinition())
    factory(definition = InteractorDefinition())
    factory(definition = SplashFactoryDefinition())
    factory(definition = SplashPresenterDefinition()) bind RootChildFactory::class
}
