/*
 * Koin definitions for the balance feature's preferences, repository, formatter and view model.
 * All four are factories, so every get builds a fresh instance. The component therefore holds on
 * to a single view model itself.
 */
package simply.balance

import android.app.Application
import android.content.Context
import app.network4.SimplyCardsService
import localization.Translator
import my.beeline.hub.data.repository.velviVia.BalanceRepository
import my.beeline.hub.data.repository.velviVia.BalanceRepositoryImpl
import org.koin.dsl.module
import pricing.PriceFormatter
import my.beeline.hub.ui.beeline_pay_services.categories.simply.balance.pref.BalancePreferences
import my.beeline.hub.ui.beeline_pay_services.categories.simply.balance.pref.BalancePreferencesImpl

val balanceModule = module {
  factory<BalancePreferences> {
    // BalancePreferencesImpl opens the preferences file "BalancePrefImpl" (MODE_PRIVATE) itself;
    // renaming the file drops saved values such as balance visibility.
    BalancePreferencesImpl(get<Application>())
  }
  factory<BalanceRepository> {
    val simplyCardsService = get<SimplyCardsService>()
    BalanceRepositoryImpl(simplyCardsService)
  }
  // Application, SimplyCardsService and Translator have no definition here, so resolution fails
  // unless another loaded module supplies them. PriceFormatter being declared below this one is
  // fine because Koin resolves definitions at get time.
  factory {
    val repository = get<BalanceRepository>()
    val prefs = get<BalancePreferences>()
    val formatter = get<PriceFormatter>()
    val strings = get<Translator>()
    BalanceViewModel(repository, prefs, formatter, strings)
  }
  factory<PriceFormatter> {
    val strings = get<Translator>()
    PriceFormatter(strings)
  }
}
