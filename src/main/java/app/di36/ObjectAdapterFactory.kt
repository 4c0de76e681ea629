/*
 * Builds a SearchAdapter around the scope's SearchResultSource; the lookup passes null for both
 * qualifier and parameters, so it picks the unqualified SearchResultSource definition.
 */
package app.di36

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.domain.repository.SearchResultSource
import masking.SearchAdapter

internal val `ObjectAdapterFactory`: Function2<Scope, ParametersHolder, SearchAdapter> =
  object : Function2<Scope, ParametersHolder, SearchAdapter> {
    public override fun invoke(p1: Scope, p2: ParametersHolder): SearchAdapter =
        SearchAdapter(p1.get<SearchResultSource>(SearchResultSource::class, null, null))
  }
