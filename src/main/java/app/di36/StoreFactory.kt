/*
 * Koin definition lambda that constructs a SearchResultMasker from the SearchResultSource resolved
 * in the calling scope; the ParametersHolder argument is never read.
 */
package app.di36

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.domain.repository.SearchResultSource
import kotlin.jvm.internal.Lambda
import masking.SearchResultMasker
class StoreFactory(arity: Int) : Lambda<SearchResultMasker>(arity), Function2<Scope, ParametersHolder, SearchResultMasker> {
    override fun invoke(p1: Scope, p2: ParametersHolder): SearchResultMasker {
        return SearchResultMasker(
            p1.get<SearchResultSource>(null, null)
        )
    }
}
