/*
 * Koin definition lambda that builds a ResultHolder from the scope's unqualified
 * SearchResultSource binding; injection parameters are ignored.
 */
package app.di36

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.client.ResultHolder
import app.domain.repository.SearchResultSource
import kotlin.jvm.internal.Lambda
class LookupFactory(arity: Int) : Lambda<ResultHolder>(arity), Function2<Scope, ParametersHolder, ResultHolder> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ResultHolder {
        return ResultHolder(
            p1.get<SearchResultSource>(null, null)
        )
    }
}
