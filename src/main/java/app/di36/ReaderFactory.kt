/*
 * Koin definition lambda that builds a SearchResultReader from the scope's SearchResultSource and
 * core.Clock, which is not the screens.Clock type used by the ConfigHolder factory here.
 */
package app.di36

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.client.SearchResultReader
import app.domain.repository.SearchResultSource
import core.Clock
import kotlin.jvm.internal.Lambda
class ReaderFactory(arity: Int) : Lambda<SearchResultReader>(arity), Function2<Scope, ParametersHolder, SearchResultReader> {
    override fun invoke(p1: Scope, p2: ParametersHolder): SearchResultReader {
        return SearchResultReader(
            p1.get<SearchResultSource>(null, null),
            p1.get<Clock>(null, null)
        )
    }
}
