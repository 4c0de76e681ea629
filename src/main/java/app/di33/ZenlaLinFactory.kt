/*
 * Builds a DefaultB2BZenlaLinComponent from three scope lookups: a ComponentContext, the
 * BalanceComponentContract.Dependencies built by ProductsFactory, and a
 * BalanceChartContract.BalanceComponentFactory passed as balanceComponentFactory.
 * BalanceLimitsFactory consumes the same two latter types.
 */
package app.di33

import app.balance.BalanceComponentContract
import zenlalin.DefaultB2BZenlaLinComponent
import balancechart.BalanceChartContract
import com.arkivanov.decompose.ComponentContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ZenlaLinFactory: (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        val componentContext: ComponentContext = scope.get()
        val dependencies: BalanceComponentContract.Dependencies = scope.get()
        val factory: BalanceChartContract.BalanceComponentFactory = scope.get()
        return DefaultB2BZenlaLinComponent(componentContext = componentContext, dependencies = dependencies, balanceComponentFactory = factory)
    }
}
