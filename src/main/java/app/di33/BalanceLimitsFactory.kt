/*
 * Assembles a BalanceLimitsComponent from the scope's BalanceComponentContract.Dependencies, which
 * is the type ProductsFactory builds. The scope's BalanceChartContract.BalanceComponentFactory
 * goes in as barFactory.
 */
package app.di33

import app.balance.BalanceComponentContract
import zenlalin.BalanceLimitsComponent
import balancechart.BalanceChartContract
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class BalanceLimitsFactory: (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        val dependencies: BalanceComponentContract.Dependencies = scope.get()
        val factory: BalanceChartContract.BalanceComponentFactory = scope.get()
        return BalanceLimitsComponent(dependencies = dependencies, barFactory = factory)
    }
}
