/*
 * Registers data-layer repositories and response mappers in a Koin module so other components can
 * inject them. Repositories are declared as singletons, so each Koin container builds one instance
 * and shares it. Mappers are factories, so every injection gets a new instance. Each `get()` looks
 * up a constructor argument by its type in the same container.
 */
package my.beeline.hub.di

import my.beeline.hub.data.repository.core.weldetec.changecontact.ChangeContactRepository
import my.beeline.hub.data.repository.core.weldetec.changecontact.ChangeContactRepositoryImpl
import my.beeline.hub.data.repository.core.weldetec.constructor.FmcConstructorRepository
import my.beeline.hub.data.repository.core.weldetec.offers.SolsaRixRepository
import my.beeline.hub.data.repository.core.weldetec.offers.SolsaRixRepositoryImpl
import my.beeline.hub.data.repository.core.weldetec.offers.mapper.FmcAddSimOfferDetailsResponseToEntityMapper
import my.beeline.hub.data.repository.core.weldetec.offers.mapper.TelbeRaDetailsResponseToEntityMapper
import my.beeline.hub.data.repository.core.weldetec.ordershistory.OrdersHistoryRepository
import my.beeline.hub.data.repository.core.weldetec.ordershistory.OrdersHistoryRepositoryImpl
import my.beeline.hub.data.repository.core.weldetec.status.FmcStatusRepository
import my.beeline.hub.data.repository.core.weldetec.status.FmcStatusRepositoryImpl
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

val weldeTecRepositoryModule = module {
    // Declared under the interface type, so consumers must request `OrdersHistoryRepository`;
    // asking for the implementation class would not resolve.
    single<OrdersHistoryRepository> {
        OrdersHistoryRepositoryImpl(get())
    }

    single<FmcStatusRepository> {
        FmcStatusRepositoryImpl(get())
    }

    // With no explicit type, this resolves only by the concrete `FmcConstructorRepository` class.
    // Koin fills its three arguments by their parameter types.
    single {
        FmcConstructorRepository(get(), get(), get())
    }

    single<ChangeContactRepository> {
        ChangeContactRepositoryImpl(get())
    }

    // Bound to `SolsaRixRepository` so that callers asking for the interface get this same
    // singleton.
    singleOf(::SolsaRixRepositoryImpl) {
        bind<SolsaRixRepository>()
    }

    // `factoryOf` resolves the constructor's parameters automatically and builds a fresh mapper on
    // every request.
    factoryOf(::FmcAddSimOfferDetailsResponseToEntityMapper)

    factoryOf(::TelbeRaDetailsResponseToEntityMapper)
}
