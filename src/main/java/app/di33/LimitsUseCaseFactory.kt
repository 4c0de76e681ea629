/*
 * Wraps the scope's BalanceChartViewModel.Dependencies, the type PreferencesFactory builds, in a
 * new BalanceChartUseCase.
 */
package app.di33

import balancechart.BalanceChartUseCase
import app.balance.BalanceChartViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class LimitsUseCaseFactory: (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        val dependencies: BalanceChartViewModel.Dependencies = scope.get()
        return BalanceChartUseCase(dependencies)
    }
}
