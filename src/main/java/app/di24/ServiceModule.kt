/*
 * Declares the Koin dependency graph for the B2B roaming feature: screen components and factories,
 * the view-model dependency bundles, the roaming use cases, and their fetchers. Components and
 * factories receive dependency bundles. Those bundles pull in use cases, which are built from
 * fetchers, and every fetcher sits on one shared repository. Everything here is a factory, so each
 * lookup builds a fresh object graph, except the repository, which is a single shared across the
 * whole graph.
 */
@file:JvmName("ServiceModule")

package app.di24

import app.data.remote.CountriesFetcher
import app.data.remote.CountryFetcher
import app.data.remote.CountryListFetcher
import app.data.remote.NotificationFetcher
import app.data.remote.OffersFetcher
import app.data.remote.OrderFetcher
import app.data.remote.RoamingUseCases
import app.roaming.B2BRoamingRepository
import app.roaming.RoamingApiDelegate
import app.roaming.RoamingApi
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.feature.b2broaming.ui.connected.ConnectedComponentFactory
import my.beeline.hub.feature.b2broaming.ui.connected.ConnectedRoamingViewModel
import my.beeline.hub.feature.b2broaming.ui.connected.DefaultB2BConnectedRoamingServiceDetailsComponent
import my.beeline.hub.feature.b2broaming.ui.productDetails.DefaultB2BRoamingDetailsComponent
import my.beeline.hub.feature.b2broaming.ui.productDetails.ProductDetailsComponentFactory
import my.beeline.hub.feature.b2broaming.ui.productDetails.ProductDetailsViewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import roaming.ui.DefaultB2BRoamingComponent
import roaming.ui.InitialStateProvider
import roaming.ui.RoamingViewModel
import roaming.ui.RoamingViewModelFactory

@JvmField
val module: Module = module {

    // The untyped first get() is resolved from the constructor's first parameter type, so a
    // binding for that type must exist when this factory runs.
    factory { params ->
        DefaultB2BRoamingComponent(get(), get<RoamingViewModel.Dependencies>())
    }

    factory<RoamingViewModelFactory> { params ->
        RoamingViewModelFactory(get<RoamingViewModel.Dependencies>())
    }

    // Has no dependencies, so a new instance is created on every lookup.
    factory<InitialStateProvider> {
        InitialStateProvider()
    }

    factory { params ->
        DefaultB2BRoamingDetailsComponent(
            componentContext = get(),
            productDetailsDependencies = get<ProductDetailsViewModel.ProductDetailsDependencies>()
        )
    }

    factory<ProductDetailsComponentFactory> { params ->
        ProductDetailsComponentFactory(
            get<ProductDetailsViewModel.ProductDetailsDependencies>()
        )
    }

    factory<DefaultB2BConnectedRoamingServiceDetailsComponent> { params ->
        DefaultB2BConnectedRoamingServiceDetailsComponent(
            componentContext = get(),
            connectedRoamingDependencies = get<ConnectedRoamingViewModel.ConnectedRoamingDependencies>()
        )
    }

    factory<ConnectedComponentFactory> { params ->
        ConnectedComponentFactory(
            get<ConnectedRoamingViewModel.ConnectedRoamingDependencies>()
        )
    }

    // Each positional get() is resolved by the type of the matching constructor parameter.
    // Reordering the constructor's parameters only matters if two of them share a type.
    factory<ConnectedRoamingViewModel.ConnectedRoamingDependencies> { params ->
        ConnectedRoamingViewModel.ConnectedRoamingDependencies(
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    factory<RoamingViewModel.Dependencies> { params ->
        RoamingViewModel.Dependencies(
            get(),
            get(),
            get(),
            get()
        )
    }

    // Each lookup builds six new fetchers. They still share one repository, because the repository
    // is bound as a single.
    factory<RoamingUseCases> {
        RoamingUseCases(
            get<NotificationFetcher>(),
            get<CountriesFetcher>(),
            get<CountryListFetcher>(),
            get<CountryFetcher>(),
            get<OrderFetcher>(),
            get<OffersFetcher>()
        )
    }

    // Each fetcher pairs the shared repository with Preferences. Only the fetcher class differs
    // between these six bindings.
    factory<NotificationFetcher> {
        NotificationFetcher(
            get<B2BRoamingRepository>(),
            get<Preferences>()
        )
    }
    factory<CountriesFetcher> {
        CountriesFetcher(
            get<B2BRoamingRepository>(),
            get<Preferences>()
        )
    }
    factory<CountryListFetcher> {
        CountryListFetcher(
            get<B2BRoamingRepository>(),
            get<Preferences>()
        )
    }
    factory<CountryFetcher> {
        CountryFetcher(
            get<B2BRoamingRepository>(),
            get<Preferences>()
        )
    }
    factory<OrderFetcher> {
        OrderFetcher(
            get<B2BRoamingRepository>(),
            get<Preferences>()
        )
    }
    factory<OffersFetcher> {
        OffersFetcher(
            get<B2BRoamingRepository>(),
            get<Preferences>()
        )
    }

    factory<ProductDetailsViewModel.ProductDetailsDependencies> { params ->
        ProductDetailsViewModel.ProductDetailsDependencies(
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    // This is the only single in the module: one RoamingApiDelegate wraps the RoamingApi, and
    // every fetcher reuses it for the Koin application's lifetime.
    single<B2BRoamingRepository> {
        RoamingApiDelegate(
            api = get<RoamingApi>()
        )
    }
}
