/*
 * Creates a SimplyAuthTokenInterceptor for Koin, pulling all four constructor arguments from the
 * scope.
 */
package my.beeline.hub.di

import my.beeline.hub.network.interceptors.SimplyAuthTokenInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SimplyAuthTokenInterceptorFactory : (Scope, ParametersHolder) -> SimplyAuthTokenInterceptor {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SimplyAuthTokenInterceptor {
        // Resolution is by the constructor's parameter types, and any missing definition fails at
        // creation. The parameters holder is ignored.
        return SimplyAuthTokenInterceptor(scope.get(), scope.get(), scope.get(), scope.get())
    }
}
