/*
 * Registers the buy-number feature's objects with Koin so screens and view models can be resolved
 * by type. Each get() asks the container for a constructor argument by its parameter type, so
 * creating an object fails at lookup time if no loaded module defines a matching type.
 */
package app.di.definitions

import app.buynumber.BuyNumberAnalytics
import app.buynumber.delivery.DeliveryComponentImpl
import app.buynumber.delivery.DeliveryViewModel
import app.numbers.repository.NumberPurchaseRepositoryImpl
import app.numbers.repository.NumberRepository
import app.screens.GoldenNumbersComponentImpl
import app.screens.GoldenNumbersViewModel
import buynumber.result.BuyNumberResultViewModel
import buynumber.result.ResultComponent
import buynumber.start.BuyNumberStartViewModel
import org.koin.dsl.module

val BuyNumberDiModule = module {
    factory<BuyNumberAnalytics> {
        BuyNumberAnalytics(
            get()
        )
    }
    // Declared as single, so every consumer of NumberRepository shares one
    // NumberPurchaseRepositoryImpl and whatever state it holds; the other definitions here are
    // factories and give a new object on every lookup.
    single<NumberRepository> {
        NumberPurchaseRepositoryImpl(
            get(),
            get()
        )
    }

    // Result of buy
    factory<ResultComponent> { ResultComponent(get(), get()) }

    factory<BuyNumberResultViewModel> {
        BuyNumberResultViewModel(
            get(),
            get(),
            get()
        )
    }

    // Delivery
    factory<DeliveryViewModel> { DeliveryViewModel(
        get(),
        get(),
        get(),
        get(),
        get()
    ) }
    factory<DeliveryComponentImpl> { DeliveryComponentImpl(get(), get(), get()) }

    // Smena nomera
    factory<GoldenNumbersComponentImpl> { GoldenNumbersComponentImpl(get(), get(), get()) }

    factory<GoldenNumbersViewModel> {
        GoldenNumbersViewModel(
            get(),
            get(),
            get(),
            get()
        )
    }

    // Start
    factory<BuyNumberStartViewModel> { BuyNumberStartViewModel(
        get(),
        get(),
        get(),
        get()
    ) }
}
