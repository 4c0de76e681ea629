/*
 * Koin definition that returns a new ContentProviderFactory, taking nothing from the scope or
 * parameters.
 */
package di3

import app.dorleren.ui.ContentProviderFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class StoreFactory : (Scope, ParametersHolder) -> ContentProviderFactory {

    override fun invoke(scope: Scope, params: ParametersHolder) = ContentProviderFactory()
}
