/*
 * Registers the shop showcase's interactor, view model and component with Koin as factories, so
 * every lookup builds a fresh instance whose constructor arguments Koin resolves.
 */
package my.beeline.hub.ui.showcase.feature.shop.di

import my.beeline.hub.ui.showcase.feature.shop.ShopViewModel
import my.beeline.hub.ui.showcase.feature.shop.domain.ShopInteractor
import my.beeline.hub.ui.showcase.feature.shop.domain.model.DefaultShopShowcaseComponent
import my.beeline.hub.ui.showcase.feature.shop.domain.model.ShopShowcaseComponent
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

/**
 * Koin module of the shop showcase
 */
val shopShowcaseModule = module {
    factoryOf(::ShopInteractor)
    factoryOf(::ShopViewModel)
    // The binding lets callers resolve this instance through the ShopShowcaseComponent interface.
    factoryOf(::DefaultShopShowcaseComponent) { bind<ShopShowcaseComponent>() }
}
