/*
 * Builds a FaqLoader over the B2BZenlaLinRepository resolved from the scope, ignoring the passed
 * parameters.
 */
package app.di33

import my.beeline.hub.data.repository.b2b.zenlaLin.B2BZenlaLinRepository
import balance.faq.FaqLoader
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AccountFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        val repository: B2BZenlaLinRepository = p1.get()
        return FaqLoader(repository)
    }
}
