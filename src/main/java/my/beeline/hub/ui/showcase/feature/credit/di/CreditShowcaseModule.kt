/*
 * Registers the credit showcase's Koin bindings as factories, so each lookup builds a new instance
 * with constructor arguments resolved from the container. The default component can also be looked
 * up by the CreditShowcaseComponent type.
 */
package my.beeline.hub.ui.showcase.feature.credit.di

import my.beeline.hub.ui.showcase.feature.credit.CreditViewModel
import my.beeline.hub.ui.showcase.feature.credit.domain.CreditsInteractor
import my.beeline.hub.ui.showcase.feature.credit.domain.model.CreditShowcaseComponent
import my.beeline.hub.ui.showcase.feature.credit.domain.model.DefaultCreditShowcaseComponent
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

val creditShowcaseModule = module {
    factoryOf(::CreditsInteractor)
    factoryOf(::CreditViewModel)
    factoryOf(::DefaultCreditShowcaseComponent) { bind<CreditShowcaseComponent>() }
}
