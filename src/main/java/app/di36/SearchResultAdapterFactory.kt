/*
 * Builds a SearchResultAdapter for Koin from the unqualified SearchResultSource in the calling
 * scope. It passes the source as the source argument and ignores the ParametersHolder.
 */
package app.di36

import app.domain.repository.SearchResultSource
import app.search.SearchResultAdapter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection

internal class SearchResultAdapterFactory(arity: Int) : Lambda<Any>(arity), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return SearchResultAdapter(
            source = scope.get<SearchResultSource>(Reflection.getOrCreateKotlinClass(SearchResultSource::class.java), null, null)
        )
    }
}
