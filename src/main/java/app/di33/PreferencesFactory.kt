/*
 * Builds BalanceChartViewModel.Dependencies from the scope's Preferences, ModelProvider and
 * navigation4.Router, passing ModelProvider as resourceProvider. LimitsFactory and
 * LimitsUseCaseFactory both resolve this Dependencies type.
 */
package app.di33

import app.balance.BalanceChartViewModel
import consumption.ModelProvider
import my.beeline.hub.data.preferences.Preferences
import navigation4.Router
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PreferencesFactory: (Scope, ParametersHolder) -> Any {
    override operator fun invoke(p1: Scope, parametersHolder: ParametersHolder): Any {
        val preferences: Preferences = p1.get()
        val modelProvider: ModelProvider = p1.get()
        val router: Router = p1.get()
        return BalanceChartViewModel.Dependencies(
            preferences = preferences,
            resourceProvider = modelProvider,
            router = router
        )
    }

}
