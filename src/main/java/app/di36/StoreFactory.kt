package app.di36

import org.koin.core.parameter.ParametersHolder
import app.domain.repository.SearchResultSource
import dJ.b_2
import kotlin.jvm.internal.Lambda
import masking.SearchResultMasker
import app.di.function.p_2

/**
 * Builds a SearchResultMasker whose only dependency is the search result source.
 */
class StoreFactory(arity: Int) : Lambda<SearchResultMasker>(arity), p_2<b_2, ParametersHolder, SearchResultMasker> {
    override fun invoke(p1: b_2, p2: ParametersHolder): SearchResultMasker {
        return SearchResultMasker(
            p1.get<SearchResultSource>(null, null)
        )
    }
}
