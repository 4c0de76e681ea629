/*
 * Koin module with factory bindings for the delivery repository, MnpFeatureFactory and
 * DeliveryViewModel.
 */
package di9

import delivery.DeliveryViewModel
import delivery.MnpFeatureFactory
import delivery2.DeliveryApi
import delivery2.DeliveryGateway
import delivery2.DeliveryRepository
import localization.Translator
import my.beeline.hub.navigation.Router
import org.koin.dsl.module

val exchangeModule = module {
    // Factory scope creates a new instance on each lookup, so nothing here is shared between
    // callers.
    factory { DeliveryRepository(get<DeliveryApi>()) }
    factory { MnpFeatureFactory() }
    factory { DeliveryViewModel(get<DeliveryGateway>(), get<Translator>(), get<Router>()) }
}
