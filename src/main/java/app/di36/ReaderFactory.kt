package app.di36

import org.koin.core.parameter.ParametersHolder
import app.client.SearchResultReader
import app.domain.repository.SearchResultSource
import core.Clock
import dJ.b_2
import kotlin.jvm.internal.Lambda
import app.di.function.p_2

/**
 * Builds a SearchResultReader from the search result source and a Clock, in that order.
 */
class ReaderFactory(arity: Int) : Lambda<SearchResultReader>(arity), p_2<b_2, ParametersHolder, SearchResultReader> {
    override fun invoke(p1: b_2, p2: ParametersHolder): SearchResultReader {
        return SearchResultReader(
            p1.get<SearchResultSource>(null, null),
            p1.get<Clock>(null, null)
        )
    }
}
