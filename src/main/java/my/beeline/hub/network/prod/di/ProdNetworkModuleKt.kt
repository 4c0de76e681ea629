/*
 * Registers the production pinning provider with Koin so code requesting the pinning interface
 * receives it.
 */
@file:JvmName("ProdNetworkModuleKt")

package my.beeline.hub.network.prod.di

import my.beeline.hub.network.SslPinningConfigProvider
import my.beeline.hub.network.prod.ProdSslPinningConfigProvider

import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

/**
 * Prod variant network specific dependencies
 */
val prodNetworkModule: Module = module {
    // One shared instance, also resolvable by the SslPinningConfigProvider type through bind.
    singleOf(::ProdSslPinningConfigProvider) { bind<SslPinningConfigProvider>() }
}
