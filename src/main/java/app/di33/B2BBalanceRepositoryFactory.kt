/*
 * Wraps the scope's TelcoApiService in a new B2BZenlaLinRepositoryImpl, which implements the
 * repository type that AccountFactory resolves.
 */
package app.di33

import app.network4.TelcoApiService
import my.beeline.hub.data.repository.b2b.zenlaLin.B2BZenlaLinRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class B2BBalanceRepositoryFactory: Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        val apiService: TelcoApiService = scope.get()
        return B2BZenlaLinRepositoryImpl(apiService)
    }
}
