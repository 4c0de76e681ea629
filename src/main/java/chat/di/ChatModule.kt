package chat.di

import app.feature.geolocation.ContactsFetcher
import app.geolocation.GeolocationSource
import app.geolocation.LocationRepository
import app.geolocation2.GeolocationPrefs
import app.geolocation2.GeolocationStore
import geolocation.CityGeolocationComponent
import geolocation.presentation.CityPickerViewModel
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module

val chatModule = module {
    // Router and TokenProvider come from the app-wide modules (NavigationModule, beelineAnalyticsModule).
    factory<CityGeolocationComponent.Factory> { ChatScreenFactory(get()) }
    factory<GeolocationSource> { LocationRepository(get()) }
    factory { CityPickerViewModel.CityPickerParams(get(), get(), get(), get(), get()) }
    factory { ContactsFetcher(get()) }
    // Single means every consumer gets the same GeolocationPrefs instance; the other
    // bindings here are factories and create a new object on each injection.
    single<GeolocationStore> { GeolocationPrefs(get()) }
}

// Registers the chat module with Koin the first time it is accessed.
val chatModuleLoader: Lazy<Unit> = lazy { loadKoinModules(chatModule) }
