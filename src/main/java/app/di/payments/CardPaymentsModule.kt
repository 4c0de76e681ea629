/*
 * Registers one shared CardPaymentsService instance in a Koin dependency module.
 */
package app.di.payments

import org.koin.dsl.module
import payments.CardPaymentsService

object CardPaymentsModule {

    val module = module {
        single { CardPaymentsService() }
    }
}
