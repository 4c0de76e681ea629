/*
 * Builds a BalanceComponent from a ComponentContext and BalanceChartViewModel.Dependencies
 * resolved from the scope. PreferencesFactory builds that Dependencies type, but the scope must
 * also supply a ComponentContext.
 */
package app.di33

import app.balance.BalanceChartViewModel
import app.balance.BalanceComponent
import com.arkivanov.decompose.ComponentContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class LimitsFactory: (Scope, ParametersHolder) -> Any {
    override fun invoke(p1: Scope, parametersHolder: ParametersHolder): Any {
        val componentContext: ComponentContext = p1.get()
        val dependencies: BalanceChartViewModel.Dependencies = p1.get()
        return BalanceComponent(componentContext = componentContext, dependencies = dependencies)
    }
}
