/*
 * Wraps the scope's PostpaidRoamingViewModel.Factory in a new UsageUseCase, ignoring any passed
 * parameters.
 */
package app.di33

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.priceplan.usages.PostpaidRoamingViewModel
import usage.UsageUseCase

class UsageUseCaseFactory: (Scope, ParametersHolder) -> Any {
    override fun invoke(p1: Scope, parametersHolder: ParametersHolder): Any {
        val factory: PostpaidRoamingViewModel.Factory = p1.get()
        return UsageUseCase(factory)
    }
}
