/*
 * Registers the main navigation dependencies in a Koin module. Koin builds each class from its
 * constructor reference and fills the constructor parameters from other definitions in the
 * container.
 */
package my.beeline.hub.di

import my.beeline.hub.showcase.models.services.ShowcaseCatalogStateObserver
import my.beeline.hub.ui.main.domain.CreateMainNavigationInfoUseCase
import my.beeline.hub.ui.main.navigation.MainNavigationViewModel
import my.beeline.hub.ui.main.navigation.domain.MainNavigationDoubleSelectUseCase
import my.beeline.hub.ui.main.navigation.domain.MainNavigationObserveCatalogTogglesUseCase
import my.beeline.hub.ui.main.navigation.domain.MainNavigationSendAnalyticsUseCase
import my.beeline.hub.ui.main.navigation.domain.MainNavigationUseCases
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

val mainNavigationModule: Module = module {
    // singleOf keeps one observer instance shared by every consumer in the container. The
    // factories below instead build a new object on each request.
    singleOf(::ShowcaseCatalogStateObserver)
    factoryOf(::CreateMainNavigationInfoUseCase)
    factoryOf(::MainNavigationSendAnalyticsUseCase)
    factoryOf(::MainNavigationDoubleSelectUseCase)
    factoryOf(::MainNavigationObserveCatalogTogglesUseCase)
    factoryOf(::MainNavigationUseCases)

    factoryOf(::MainNavigationViewModel)
}
