package app.di36

import org.koin.core.parameter.ParametersHolder
import app.client.ClientHolder
import app.domain.repository.SearchResultSource
import dJ.b_2
import kotlin.jvm.internal.Lambda
import app.di.function.p_2

/**
 * Builds a ClientHolder whose only dependency is the search result source.
 */
class GatewayFactory(arity: Int) : Lambda<ClientHolder>(arity), p_2<b_2, ParametersHolder, ClientHolder> {
    override fun invoke(p1: b_2, p2: ParametersHolder): ClientHolder {
        return ClientHolder(
            p1.get<SearchResultSource>(null, null)
        )
    }
}
