/*
 * Registers this feature's Koin bindings: two Retrofit service interfaces are built from a
 * Retrofit instance already in the graph, and the screen provider and repository are exposed under
 * their interfaces. Every binding is a factory, so each lookup creates a new object.
 */
package my.beeline.hub.feature.torlanix.di

import my.beeline.hub.feature.torlanix.DefaultTorlaNixScreenProvider
import my.beeline.hub.feature.torlanix.api.TorlaNixScreenProvider
import my.beeline.hub.feature.torlanix.data.AddressRequestNetworkApi
import my.beeline.hub.feature.torlanix.data.DefaultTorlaNixRepository
import my.beeline.hub.feature.torlanix.data.TorlaNixNetworkApi
import my.beeline.hub.feature.torlanix.data.TorlaNixRepository
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module
import retrofit2.Retrofit

val torlaNixModule = module {
    // Retrofit is not declared in this module, so it must be registered elsewhere in the Koin
    // graph, or resolving these APIs fails at lookup time.
    factory { provideTorlaNixApi(get()) }
    factory { provideAddressRequestNetworkApi(get()) }
    // bind exposes the default implementation under its interface, so callers ask for
    // TorlaNixScreenProvider, not the concrete class.
    factoryOf(::DefaultTorlaNixScreenProvider) { bind<TorlaNixScreenProvider>() }
    factoryOf(::DefaultTorlaNixRepository) { bind<TorlaNixRepository>() }
}

private fun provideTorlaNixApi(retrofit: Retrofit): TorlaNixNetworkApi =
    retrofit.create(TorlaNixNetworkApi::class.java)

private fun provideAddressRequestNetworkApi(retrofit: Retrofit): AddressRequestNetworkApi =
    retrofit.create(AddressRequestNetworkApi::class.java)
