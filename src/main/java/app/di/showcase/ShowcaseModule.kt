/*
 * Registers the showcase types in a Koin module as factories, so each request builds a new
 * instance. Koin resolves every get() argument from the parameter's expected type, so a missing
 * definition fails when that instance is created.
 */
package app.di.showcase

import app.showcase.catalog.ServicesCatalogViewModel
import catalog.CatalogObserver
import catalog.CatalogServicesUseCase
import catalog.ShowcaseInteractor
import component.UcComponent
import org.koin.dsl.module

val ShowcaseModule = module {

    factory<UcComponent> { UcComponent(get()) }

    factory<CatalogServicesUseCase> { CatalogServicesUseCase(get()) }

    factory<CatalogObserver> { CatalogObserver(get()) }

    factory<ShowcaseInteractor> {
        ShowcaseInteractor(
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    // With no explicit type argument, this factory is registered under ServicesCatalogViewModel,
    // the type its lambda returns.
    factory {
        ServicesCatalogViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
}
