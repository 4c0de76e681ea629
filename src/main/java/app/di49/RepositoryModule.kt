/*
 * Registers Koin factories, so each injection builds a new AppVersionProvider or
 * ReceiptInteractor, with its single dependency resolved by get().
 */
package app.di49

import org.koin.dsl.module
import receipt.ReceiptInteractor
import app.config3.AppVersionProvider

val repositoryModule = module {
    factory { AppVersionProvider(get()) }
    factory { ReceiptInteractor(get()) }
}
