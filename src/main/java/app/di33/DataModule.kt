/*
 * Registers tariff, home and tariff-details types with Koin. Each get() resolves one constructor
 * argument by type. Factories build a fresh instance per request, while singles keep one shared
 * instance.
 */
package app.di33

import home.HomeInteractor
import my.beeline.hub.data.telco.TelcoTariffRepository
import my.beeline.hub.data.telco.TelcoTariffRepositoryImpl
import org.koin.dsl.module
import tariff.TariffNavigator
import tariff.TariffPreferences
import tariff.TariffScreenInteractor
import tariff.TelcoTariffInteractor
import tariffdetails.TariffDetailsCoordinator
import tariffdetails.TariffDetailsSource
import tariffui.TariffUiMapper

val DataModule = module {

    // Binds the implementation to its interface, so consumers request TelcoTariffRepository.
    factory<TelcoTariffRepository> { TelcoTariffRepositoryImpl(get(), get()) }

    factory { TariffScreenInteractor(get(), get()) }

    factory { HomeInteractor(get(), get(), get(), get(), get(), get()) }

    factory { TelcoTariffInteractor(get(), get()) }

    factory { TariffUiMapper(get()) }

    factory { TariffDetailsCoordinator(get(), get(), get(), get(), get()) }

    factory { TariffDetailsSource.Impl(get(), get(), get(), get(), get()) }

    // Singletons, so every injector shares the same navigator and preferences object.
    single { TariffNavigator(get()) }

    single { TariffPreferences(get()) }
}
