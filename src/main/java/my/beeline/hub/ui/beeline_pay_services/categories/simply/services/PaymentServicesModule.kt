/*
 * Registers with Koin factories for the view model, the mapper and the component, binding the
 * default component to its interface.
 */
package my.beeline.hub.ui.beeline_pay_services.categories.simply.services

import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

val paymentServicesModule = module {
    factory { PaymentServicesViewModel(get(), get(), get()) }
    factoryOf(::DefaultPaymentServicesComponent) { bind<PaymentServicesComponent>() }
    factory { ServiceInfoMapper() }
}
