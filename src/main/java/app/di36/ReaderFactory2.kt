/*
 * Builds a FailureHandler from the scope's SearchResultSource; unlike PairedServiceFactory it
 * needs no Clock, taking that source as its sole constructor argument.
 */
package app.di36

import app.client.FailureHandler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.domain.repository.SearchResultSource

internal val `ReaderFactory2`: Function2<Scope, ParametersHolder, FailureHandler> =
  object : Function2<Scope, ParametersHolder, FailureHandler> {
    public override fun invoke(p1: Scope, p2: ParametersHolder): FailureHandler =
        FailureHandler(p1.get<SearchResultSource>(SearchResultSource::class, null, null))
  }
