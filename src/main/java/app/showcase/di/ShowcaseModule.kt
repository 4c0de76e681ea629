/*
 * Koin module of factories, so each injection of ShowcaseComponent, ShopMapper or ShopViewModel
 * builds a fresh instance.
 */
package app.showcase.di

import org.koin.core.module.Module
import org.koin.dsl.module
import showcase2.ShowcaseComponent
import showcase.shop.ShopMapper
import ui.showcase.shop.ShopViewModel

object ShowcaseModule {

    val module: Module = module {
        factory { ShowcaseComponent(get()) }

        factory { ShopMapper(get()) }

        factory { ShopViewModel(get(), get(), get(), get()) }
    }
}
