/*
 * Koin module providing PaymentViewModel as a factory with constructor-resolved dependencies.
 */
package app.di33

import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module
import my.beeline.hub.payment.PaymentViewModel

val PaymentModule = module {

    factoryOf(::PaymentViewModel) { }
}
