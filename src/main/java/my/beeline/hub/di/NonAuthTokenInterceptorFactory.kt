/*
 * Creates a NonAuthTokenInterceptor for Koin from four scope-resolved dependencies.
 */
package my.beeline.hub.di

import my.beeline.hub.network.interceptors.NonAuthTokenInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class NonAuthTokenInterceptorFactory : (Scope, ParametersHolder) -> NonAuthTokenInterceptor {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): NonAuthTokenInterceptor {
        // Each get() is typed by its constructor position, so reordering the constructor's
        // parameters changes what is resolved. Parameters are unused.
        return NonAuthTokenInterceptor(scope.get(), scope.get(), scope.get(), scope.get())
    }
}
