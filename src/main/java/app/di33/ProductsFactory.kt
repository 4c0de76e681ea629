/*
 * Gathers a Translator, Preferences, a Router and a FaqLoader from the scope into
 * BalanceComponentContract.Dependencies. This Router is my.beeline.hub.navigation.Router, not the
 * navigation4.Router used by other factories here, and the FaqLoader type is the one
 * AccountFactory builds.
 */
package app.di33

import app.balance.BalanceComponentContract
import localization.Translator
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.navigation.Router
import balance.faq.FaqLoader
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ProductsFactory: (Scope, ParametersHolder) -> Any {
    override operator fun invoke(p1: Scope, parametersHolder: ParametersHolder): Any {
        val translator: Translator = p1.get()
        val preferences: Preferences = p1.get()
        val router: Router = p1.get()
        val faqLoader: FaqLoader = p1.get()
        return BalanceComponentContract.Dependencies(
            translator = translator,
            preferences = preferences,
            router = router,
            faqLoader = faqLoader
        )
    }

}
