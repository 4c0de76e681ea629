package chat.di

import app.device3.DeviceIdProvider
import app.device3.TokenProvider
import app.feature.geolocation.ContactsFetcher
import app.geolocation.GeolocationSource
import app.geolocation.LocationRepository
import app.geolocation2.GeolocationPrefs
import app.geolocation2.GeolocationStore
import geolocation.CityGeolocationComponent
import geolocation.presentation.CityPickerViewModel
import navigation4.Router
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module

val chatModule = module {
    factory { Router() }
    factory<CityGeolocationComponent.Factory> { ChatScreenFactory(get()) }
    factory<GeolocationSource> { LocationRepository(get()) }
    factory { CityPickerViewModel.CityPickerParams(get(), get(), get(), get(), get()) }
    factory { ContactsFetcher(get()) }
    factory<TokenProvider> { DeviceIdProvider(get()) }
    // Single means every consumer gets the same GeolocationPrefs instance; the other
    // bindings here are factories and create a new object on each injection.
    single<GeolocationStore> { GeolocationPrefs(get()) }
}

// Registers the chat module with Koin the first time it is accessed.
val chatModuleLoader: Lazy<Unit> = lazy { loadKoinModules(chatModule) }
