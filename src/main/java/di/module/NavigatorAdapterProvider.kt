/*
 * Koin definition that wraps one dependency resolved from the scope in a NavigatorAdapter,
 * ignoring any definition parameters.
 */
package di.module

import app.screens3.NavigatorAdapter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class NavigatorAdapterProvider : Function2<Scope, ParametersHolder, NavigatorAdapter> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): NavigatorAdapter = NavigatorAdapter(
        scope.get()
    )
}
