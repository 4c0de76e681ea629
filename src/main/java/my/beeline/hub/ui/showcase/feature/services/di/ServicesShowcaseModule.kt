/*
 * Registers the services showcase's interactor, view model and default component as Koin
 * factories, so every resolution builds a new instance and Koin resolves the constructor arguments
 * from the graph.
 */
package my.beeline.hub.ui.showcase.feature.services.di

import my.beeline.hub.ui.showcase.feature.services.ServicesViewModel
import my.beeline.hub.ui.showcase.feature.services.domain.ServicesInteractor
import my.beeline.hub.ui.showcase.feature.services.domain.model.DefaultServicesShowcaseComponent
import my.beeline.hub.ui.showcase.feature.services.domain.model.ServicesShowcaseComponent
import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

val servicesShowcaseModule: Module = module {
    factoryOf(::ServicesInteractor)
    factoryOf(::ServicesViewModel)
    // bind lets consumers ask for the ServicesShowcaseComponent interface instead of the concrete
    // class.
    factoryOf(::DefaultServicesShowcaseComponent) { bind<ServicesShowcaseComponent>() }
}
