/*
 * Builds an AuthTokenInterceptor for Koin from four dependencies resolved out of the scope.
 */
package my.beeline.hub.di

import my.beeline.hub.network.interceptors.AuthTokenInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AuthTokenInterceptorFactory : (Scope, ParametersHolder) -> AuthTokenInterceptor {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): AuthTokenInterceptor {
        // Each scope.get() infers its type from the matching constructor slot, so all four must
        // already be defined; parameters go unused.
        return AuthTokenInterceptor(scope.get(), scope.get(), scope.get(), scope.get())
    }
}
