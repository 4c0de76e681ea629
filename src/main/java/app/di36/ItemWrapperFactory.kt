/*
 * Creates a SearchMasker from the SearchResultSource resolved in the Koin scope; Koin's get throws
 * if no SearchResultSource definition is visible there.
 */
package app.di36

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.domain.repository.SearchResultSource
import masking.SearchMasker

internal val `ItemWrapperFactory`: Function2<Scope, ParametersHolder, SearchMasker> =
  object : Function2<Scope, ParametersHolder, SearchMasker> {
    public override fun invoke(p1: Scope, p2: ParametersHolder): SearchMasker =
        SearchMasker(p1.get<SearchResultSource>(SearchResultSource::class, null, null))
  }
