/*
 * Koin module that pulls in velnoTixModule and quickActionModule so that one registration loads
 * both.
 */
package my.beeline.hub.ui.beeline_pay_services.di

import my.beeline.hub.ui.beeline_pay_services.categories.quickactions.quickActionModule
import my.beeline.hub.ui.beeline_pay_services.velnotix.di.velnoTixModule
import org.koin.dsl.module

val paymentsModule = module {
	includes(velnoTixModule)
	includes(quickActionModule)
}
