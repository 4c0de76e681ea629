/*
 * Registers the quick-action view models and the tutorial preferences with Koin. Factory
 * definitions create a new instance on every lookup, and Koin fills constructor parameters by
 * type.
 */
package my.beeline.hub.ui.beeline_pay_services.categories.quickactions

import my.beeline.hub.ui.beeline_pay_services.categories.quickactions.tutorial.PaymentsQuickActionsTutorialPreferences
import my.beeline.hub.ui.beeline_pay_services.categories.quickactions.tutorial.PaymentsQuickActionsTutorialPreferencesImpl
import my.beeline.hub.ui.beeline_pay_services.categories.quickactions.tutorial.PaymentsQuickActionsTutorialViewModel

import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

val quickActionModule = module {
    factoryOf(::PaymentsQuickActionsViewModel)

    factoryOf(::PaymentsQuickActionsTutorialViewModel)

    // Binds the implementation to its interface, so asking for the interface also returns a fresh
    // instance.
    factoryOf(::PaymentsQuickActionsTutorialPreferencesImpl) {
        bind<PaymentsQuickActionsTutorialPreferences>()
    }
}
