/*
 * Koin module that wires card-related dependencies. Single definitions share one instance per
 * container, factory definitions build a new instance on every request, and the view model
 * definition builds CardViewModel for its owner. Unnamed get() calls resolve each argument by its
 * type.
 */
package app.di40

import card.CardViewModel
import forte.card.DefaultSettings
import forte.card.LocalSource
import forte.card.ResourceProvider
import app.auth.identification.ServiceBundle
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import storage.CardStorage

val AppModule = module {
    single<CardStorage> { CardStorage(context = get()) }
    // A new ServiceBundle is built on every request, with its four constructor arguments resolved
    // from the graph.
    factory<ServiceBundle> {
        ServiceBundle(
            get(),
            get(),
            get(),
            get()
        )
    }
    single<LocalSource> { LocalSource(storage = get()) }
    // Each CardViewModel created here receives a freshly built ServiceBundle through the factory
    // above.
    viewModel<CardViewModel> {
        CardViewModel(
            preferences = get(),
            storage = get(),
            serviceBundle = get(),
            customerInfoCache = get(),
            resourceProvider = get(),
            tracker = get()
        )
    }
    factory<DefaultSettings> { DefaultSettings() }
    factory<ResourceProvider> { ResourceProvider(context = get()) }
}
