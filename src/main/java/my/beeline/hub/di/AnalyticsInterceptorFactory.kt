/*
 * Builds an AnalyticsInterceptor for Koin, filling its single constructor argument from the scope
 * and ignoring any passed parameters.
 */
package my.beeline.hub.di

import my.beeline.hub.network.interceptors.AnalyticsInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AnalyticsInterceptorFactory : (Scope, ParametersHolder) -> AnalyticsInterceptor {
    override fun invoke(scope: Scope, params: ParametersHolder): AnalyticsInterceptor {
        return AnalyticsInterceptor(scope.get())
    }
}
