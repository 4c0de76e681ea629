/*
 * Registers Koin factories for the payments screens, so each request builds a fresh instance.
 * Constructor arguments are resolved from the container by type, including the mapper registered
 * here for PaymentServicesViewModel.
 */
package app.payments.services

import app.payments.placeholder.PlaceholderViewModel
import org.koin.dsl.module

val paymentsModule = module {
    factory {
        ServiceItemMapper()
    }
    factory {
        PaymentServicesViewModel(
            translator = get(),
            repository = get(),
            mapper = get()
        )
    }
    factory {
        PlaceholderViewModel(
            translator = get(),
            detailsId = get()
        )
    }
    factory {
        PaymentsV2RootViewModel(
            componentContext = get(),
            screen = get(),
            router = get(),
            source = get()
        )
    }
}
