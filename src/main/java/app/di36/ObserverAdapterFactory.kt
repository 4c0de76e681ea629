/*
 * Produces a ClientRefHolder whose only constructor argument is the SearchResultSource resolved
 * from the Koin scope; a resolution failure there propagates as Koin's exception before
 * construction.
 */
package app.di36

import app.client.ClientRefHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.domain.repository.SearchResultSource

internal val `ObserverAdapterFactory`: Function2<Scope, ParametersHolder, ClientRefHolder> =
  object : Function2<Scope, ParametersHolder, ClientRefHolder> {
    public override fun invoke(p1: Scope, p2: ParametersHolder): ClientRefHolder =
        ClientRefHolder(p1.get<SearchResultSource>(SearchResultSource::class, null, null))
  }
