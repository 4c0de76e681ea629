/*
 * Koin definition lambda that builds a ClientHolder from the scope's unqualified
 * SearchResultSource binding; nothing is read from the ParametersHolder.
 */
package app.di36

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.client.ClientHolder
import app.domain.repository.SearchResultSource
import kotlin.jvm.internal.Lambda
class GatewayFactory(arity: Int) : Lambda<ClientHolder>(arity), Function2<Scope, ParametersHolder, ClientHolder> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ClientHolder {
        return ClientHolder(
            p1.get<SearchResultSource>(null, null)
        )
    }
}
