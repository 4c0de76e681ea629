/*
 * Builds a PostpaidRoamingViewModel.Factory from five scope lookups passed by parameter name.
 * Several of these names differ from the types they receive: Translator goes in as stringProvider,
 * OrderInteractor as analytics, ModelProvider as cache, and navigation4.Router as
 * subscriptionRepository.
 */
package app.di33

import localization.Translator
import consumption.ModelProvider
import my.beeline.hub.data.preferences.Preferences
import navigation4.Router
import my.beeline.hub.sebdomain.order_factory.OrderInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.priceplan.usages.PostpaidRoamingViewModel

class CardLimitsFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        val preferences: Preferences = p1.get()
        val translator: Translator = p1.get()
        val api: OrderInteractor = p1.get()
        val modelProvider: ModelProvider = p1.get()
        val router: Router = p1.get()
        return PostpaidRoamingViewModel.Factory(
            preferences = preferences,
            stringProvider = translator,
            analytics = api,
            cache = modelProvider,
            subscriptionRepository = router
        )
    }
}
