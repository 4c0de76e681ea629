/*
 * Koin definitions written as function classes. Each class takes the resolving Scope and the
 * call's ParametersHolder, ignores the parameters, and builds one object from dependencies it
 * looks up in the scope. The view model factory is the end of the chain: it needs the repository,
 * the preferences and the formatter that the other three produce, plus a Translator.
 */
package simply.balance

import android.app.Application
import android.content.Context
import app.network4.SimplyCardsService
import kotlin.jvm.internal.Lambda
import localization.Translator
import my.beeline.hub.data.repository.velviVia.BalanceRepository
import my.beeline.hub.data.repository.velviVia.BalanceRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pricing.PriceFormatter
import my.beeline.hub.ui.beeline_pay_services.categories.simply.balance.pref.BalancePreferences
import my.beeline.hub.ui.beeline_pay_services.categories.simply.balance.pref.BalancePreferencesImpl

/**
 * The definitions of [balanceModule] as classes, for the module body that registers them one by
 * one (app.di13.ModuleDefinitions, kind 3). Each builds what the matching lambda there builds.
 */
object BalanceDefinitions {

    class BalancePrefsFactory(arity: Int) : Lambda<BalancePreferences>(arity), Function2<Scope, ParametersHolder, BalancePreferences> {
        override fun invoke(p1: Scope, p2: ParametersHolder): BalancePreferences {
            // Opens the preferences file "BalancePrefImpl" (MODE_PRIVATE).
            return BalancePreferencesImpl(p1.get<Application>())
        }
    }

    /**
     * This factory returns the concrete BalanceRepositoryImpl, while the view model looks up
     * BalanceRepository, so the registration has to make the instance available under the
     * interface type.
     */
    class BalanceRepositoryFactory(arity: Int) : Lambda<BalanceRepositoryImpl>(arity),
        Function2<Scope, ParametersHolder, BalanceRepositoryImpl> {
        override fun invoke(p1: Scope, p2: ParametersHolder): BalanceRepositoryImpl =
            BalanceRepositoryImpl(p1.get<SimplyCardsService>())
    }

    class BalanceViewModelFactory(arity: Int) : Lambda<BalanceViewModel>(arity), Function2<Scope, ParametersHolder, BalanceViewModel> {
        override fun invoke(p1: Scope, p2: ParametersHolder): BalanceViewModel =
            BalanceViewModel(p1.get<BalanceRepository>(), p1.get<BalancePreferences>(), p1.get<PriceFormatter>(), p1.get<Translator>())
    }

    /**
     * The formatter needs a Translator in the scope, as the view model does; without that binding,
     * p1.get throws when either of them is built.
     */
    class BalanceFormatterFactory(arity: Int) : Lambda<PriceFormatter>(arity), Function2<Scope, ParametersHolder, PriceFormatter> {
        override fun invoke(p1: Scope, p2: ParametersHolder): PriceFormatter = PriceFormatter(p1.get<Translator>())
    }
}
