/*
 * Koin definition that builds a ContentFactory from one dependency resolved from the scope;
 * parameters are ignored.
 */
package di3

import app.dorleren.ui.ContentFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class InteractorFactory : (Scope, ParametersHolder) -> ContentFactory {

    override fun invoke(scope: Scope, params: ParametersHolder): ContentFactory = ContentFactory(
        scope.get(),
    )
}
