/*
 * Koin module that registers each screen provider as a singleton under its interface and wires two
 * navigation setups. One Navigation singleton feeds the NavigatorHolder singleton and the Router
 * factory. The factory runs on each injection but reads the same navigation.router property, so it
 * hands out that Navigation's single Router. A separate navigation4 holder and router are
 * registered alongside it.
 */
package my.beeline.hub.di

import app.providers.DefaultMainScreenProvider as MainScreenFactoryProvider
import app.providers.MainScreenProvider
import app.di30.DefaultStorageProvider
import app.di30.StorageProvider
import app.di22.ResultProviderFactory
import app.pin.create.ScreenProvider
import my.beeline.hub.core_identification.DefaultIdentificationScreenProvider
import my.beeline.hub.core_identification.IdentificationScreenProvider
import my.beeline.hub.feature.api.StubLaunchScreenProvider
import my.beeline.hub.feature.api.StubMainScreenProvider
import my.beeline.hub.feature.buynumber.api.PinScreenProvider
import my.beeline.hub.features.ls_router.navigation.CreatePinProvider
import my.beeline.hub.features.ls_router.navigation.ObteTecProvider
import my.beeline.hub.navigation.AppBlockerProvider
import my.beeline.hub.navigation.BlockerProvider
import my.beeline.hub.navigation.DefaultCreatePinScreenProvider
import my.beeline.hub.navigation.DefaultLaunchScreenProvider
import my.beeline.hub.navigation.DefaultObteTecProvider
import my.beeline.hub.navigation.DefaultMainScreenProvider
import my.beeline.hub.navigation.DefaultPinScreenProvider
import my.beeline.hub.navigation.Navigation
import my.beeline.hub.navigation.NavigatorHolder
import my.beeline.hub.navigation.Router
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module

val navigationModule = module {

    // bind adds the interface as a second type for the same instance, so it can be resolved by
    // either the concrete class or the interface.
    singleOf(::AppBlockerProvider) { bind<BlockerProvider>() }

    singleOf(::DefaultPinScreenProvider) { bind<PinScreenProvider>() }

    singleOf(::DefaultIdentificationScreenProvider) { bind<IdentificationScreenProvider>() }

    singleOf(::DefaultLaunchScreenProvider) { bind<StubLaunchScreenProvider>() }

    singleOf(::DefaultMainScreenProvider) { bind<StubMainScreenProvider>() }

    // The alias keeps this app.providers class apart from the my.beeline.hub.navigation
    // DefaultMainScreenProvider registered just above.
    singleOf(::MainScreenFactoryProvider) { bind<MainScreenProvider>() }

    singleOf(::DefaultStorageProvider) { bind<StorageProvider>() }

    singleOf(::DefaultCreatePinScreenProvider) { bind<CreatePinProvider>() }

    singleOf(::ResultProviderFactory) { bind<ScreenProvider>() }

    singleOf(::DefaultObteTecProvider) { bind<ObteTecProvider>() }

    single { provideNavigation() }
    // get() resolves the Navigation singleton, so the holder comes from the same Navigation as the
    // router.
    single { provideNavigationHolder(get()) }
    // A factory, but every call reads the same navigation.router, so injections share one Router.
    factory { provideRouter(get()) }

    // The router of the root screens and the holder that the resumed activity binds its navigator
    // to, shared so that the router reaches it.
    single { navigation4.NavigatorHolder() } bind navigation4.ChatSession::class
    single { navigation4.Router(get()) }

}

/**
 * Runs once, through the single at the top, so only one Router is built for this graph.
 */
fun provideNavigation(): Navigation = Navigation(Router())

fun provideNavigationHolder(
    navigation: Navigation
): NavigatorHolder = navigation.navigatorHolder

fun provideRouter(
    navigation: Navigation
): Router = navigation.router
