/*
 * Koin module whose factory builds a fresh LogoutAlertViewModel on every lookup.
 */
package app.di31

import H9.Z8_2
import app.buynumber.delivery.DiModuleInitializer
import app.logout.LogoutAlertViewModel
import org.koin.dsl.module

val coreModule = module {
    Z8_2.q(factory { LogoutAlertViewModel() }, DiModuleInitializer(9))
}
