package app.di36

import aJ.a_2
import app.client.ClientHolder
import app.domain.repository.SearchResultSource
import dJ.b_2
import kotlin.jvm.internal.Lambda
import app.di.function.p_2

/**
 * Builds a ClientHolder whose only dependency is the search result source.
 */
class GatewayFactory(arity: Int) : Lambda<ClientHolder>(arity), p_2<b_2, a_2, ClientHolder> {
    override fun invoke(p1: b_2, p2: a_2): ClientHolder {
        return ClientHolder(
            p1.get<SearchResultSource>(null, null)
        )
    }
}
