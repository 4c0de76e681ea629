/*
 * Builds a ChatAuthTokenInterceptor for Koin from three dependencies taken from the scope.
 */
package my.beeline.hub.di

import my.beeline.hub.network.interceptors.ChatAuthTokenInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ChatAuthTokenInterceptorFactory : (Scope, ParametersHolder) -> ChatAuthTokenInterceptor {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ChatAuthTokenInterceptor {
        // The types come from the constructor's parameter order, and the parameters holder is
        // never read.
        return ChatAuthTokenInterceptor(scope.get(), scope.get(), scope.get())
    }

}
