/*
 * Registers the balance screen's dependencies with Koin; all four entries use factoryOf, so each
 * request builds a new instance rather than sharing one.
 */
package my.beeline.hub.ui.beeline_pay_services.categories.simply.balance

import my.beeline.hub.data.repository.beeline_pay.BalanceRepository
import my.beeline.hub.data.repository.beeline_pay.BalanceRepositoryImpl
import my.beeline.hub.ui.beeline_pay_services.categories.simply.balance.mappers.BalanceMapper
import my.beeline.hub.ui.beeline_pay_services.categories.simply.balance.pref.BalancePreferences
import my.beeline.hub.ui.beeline_pay_services.categories.simply.balance.pref.BalancePreferencesImpl
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

val balanceModule = module {
    // The preferences and repository implementations are bound to their interfaces, so
    // constructors that ask for the interface types receive these implementations.
    factoryOf(::BalancePreferencesImpl) { bind<BalancePreferences>() }

    factoryOf(::BalanceRepositoryImpl) { bind<BalanceRepository>() }

    // BalanceViewModel has no interface binding, so it must be requested by its own class.
    factoryOf(::BalanceViewModel)

    factoryOf(::BalanceMapper)
}
