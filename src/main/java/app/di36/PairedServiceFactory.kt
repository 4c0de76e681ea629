/*
 * Creates a DualListenerHolder from a SearchResultSource and a Clock resolved from the scope;
 * arguments are evaluated left to right, so a missing SearchResultSource fails before the Clock is
 * requested.
 */
package app.di36

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.domain.repository.SearchResultSource
import screens.Clock
import app.client.DualListenerHolder

internal val `PairedServiceFactory`: Function2<Scope, ParametersHolder, DualListenerHolder> =
  object : Function2<Scope, ParametersHolder, DualListenerHolder> {
    public override fun invoke(p1: Scope, p2: ParametersHolder): DualListenerHolder =
        DualListenerHolder(p1.get<SearchResultSource>(SearchResultSource::class, null, null),
        p1.get<Clock>(Clock::class, null, null))
  }
