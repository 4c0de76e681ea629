/*
 * Koin definition that builds DefaultDorleRenComponent, resolving its component context and its
 * deps from the scope by type; passed parameters are unused.
 */
package di3

import app.dorleren.ui.DefaultDorleRenComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PresenterFactory : (Scope, ParametersHolder) -> DefaultDorleRenComponent {

    override fun invoke(scope: Scope, params: ParametersHolder) = DefaultDorleRenComponent(
        componentContext = scope.get(),
        deps = scope.get()
    )
}
