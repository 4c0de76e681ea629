package simply.balance

import android.app.Application
import android.content.Context
import app.network4.SimplyCardsService
import localization.Translator
import my.beeline.hub.data.repository.velviVia.BalanceRepository
import my.beeline.hub.data.repository.velviVia.BalanceRepositoryImpl
import org.koin.dsl.module
import pricing.PriceFormatter
import simply.balance.prefs.BalancePrefs
import simply.balance.prefs.BalancePrefsImpl

/**
 * Every binding here is a factory, so each get() builds a fresh instance; BalanceComponentImpl
 * keeps its view model alive through instanceKeeper.
 */
val balanceModule = module {
  factory<BalancePrefs> {
    val context: Context = get<Application>()
    val instance = BalancePrefsImpl()
    instance.apply {
      // Preferences file name and mode are fixed here, so renaming the file drops saved values
      // such as balance visibility.
      this.sharedPreferences = context.getSharedPreferences("BalancePrefImpl", Context.MODE_PRIVATE)
    }
  }
  factory<BalanceRepository> {
    val simplyCardsService = get<SimplyCardsService>()
    BalanceRepositoryImpl(simplyCardsService)
  }
  factory {
    val repository = get<BalanceRepository>()
    val prefs = get<BalancePrefs>()
    val formatter = get<PriceFormatter>()
    val strings = get<Translator>()
    BalanceViewModel(repository, prefs, formatter, strings)
  }
  factory<PriceFormatter> {
    val strings = get<Translator>()
    PriceFormatter(strings)
  }
}
