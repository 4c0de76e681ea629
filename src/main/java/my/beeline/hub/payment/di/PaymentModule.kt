/*
 * Registers the payment view models with Koin and loads that module once, on the first call to
 * injectFeatures.
 */
package my.beeline.hub.payment.di

import my.beeline.hub.payment.PaymentViewModel
import my.beeline.hub.payment.confirm_autopayment.ConfirmAutoPaymentViewModel
import my.beeline.hub.payment.status.PaymentStatusViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module

val paymentModule = module {
    viewModel { PaymentViewModel(get(), get(), get(), get()) }
    viewModel { PaymentStatusViewModel(get(), get(), get(), get()) }
    viewModel { ConfirmAutoPaymentViewModel(get(), get(), get()) }
}

/**
 * Lazy, so loadKoinModules runs on first access only; later reads do nothing.
 */
internal val moduleLoader by lazy {
    loadKoinModules(paymentModule)
}

fun injectFeatures() {
    moduleLoader
}
