/*
 * Koin module registering factories, so each lookup builds a new instance whose constructor
 * arguments Koin resolves.
 */
package my.beeline.hub.ui.beeline_pay_services.categories.simply.mypayments

import my.beeline.hub.ui.beeline_pay_services.categories.simply.mypayments.models.PaymentMapper

import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

val myPaymentsModule = module {

    factoryOf(::PaymentMapper)

    factoryOf(::MyPaymentsViewModel)

    // Requests for MyPaymentsComponent get a new DefaultMyPaymentsComponent.
    factoryOf(::DefaultMyPaymentsComponent) { bind<MyPaymentsComponent>() }

    factoryOf(::RetryServiceInteractor)

}
