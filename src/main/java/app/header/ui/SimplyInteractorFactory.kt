/*
 * Builds an ElvaTorViewModel for Koin, resolving its account source and actions repository from
 * the scope by type.
 */
package app.header.ui

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import elvator.ElvaTorViewModel

class SimplyInteractorFactory : Function2<Scope, ParametersHolder, ElvaTorViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ElvaTorViewModel {
        return ElvaTorViewModel(
            accountSource = p1.get(),
            actionsRepository = p1.get()
        )
    }
}
