/*
 * Returns a ContractLoader built from the scope's ContractRouter and ModelProvider, in that
 * argument order. Parameters passed to the definition are ignored.
 */
package app.di33

import contract.ContractLoader
import contractnavigation.ContractRouter
import consumption.ModelProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ContractFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        val router: ContractRouter = p1.get()
        val modelProvider: ModelProvider = p1.get()
        return ContractLoader(router, modelProvider)
    }
}
