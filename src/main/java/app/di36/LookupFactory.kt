package app.di36

import org.koin.core.parameter.ParametersHolder
import app.client.ResultHolder
import app.domain.repository.SearchResultSource
import dJ.b_2
import kotlin.jvm.internal.Lambda
import app.di.function.p_2

/**
 * Builds a ResultHolder whose only dependency is the search result source.
 */
class LookupFactory(arity: Int) : Lambda<ResultHolder>(arity), p_2<b_2, ParametersHolder, ResultHolder> {
    override fun invoke(p1: b_2, p2: ParametersHolder): ResultHolder {
        return ResultHolder(
            p1.get<SearchResultSource>(null, null)
        )
    }
}
