/*
 * Combines the BalanceLoader type built by ServiceFactory and the ContractLoader type built by
 * ContractFactory, both resolved from the scope, into a ContractUseCase.
 */
package app.di33

import contract.ContractLoader
import balance.faq.BalanceLoader
import balance.faq.ContractUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ContractUseCaseFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        val balanceLoader: BalanceLoader = p1.get()
        val contractLoader: ContractLoader = p1.get()
        return ContractUseCase(balanceLoader, contractLoader)
    }
}
