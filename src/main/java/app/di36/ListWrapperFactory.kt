/*
 * Wraps the scope's SearchResultSource in a new ResultMasker; this is one of several definitions
 * in this package whose only input is that same source.
 */
package app.di36

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.domain.repository.SearchResultSource
import masking.ResultMasker

internal val `ListWrapperFactory`: Function2<Scope, ParametersHolder, ResultMasker> =
  object : Function2<Scope, ParametersHolder, ResultMasker> {
    public override fun invoke(p1: Scope, p2: ParametersHolder): ResultMasker =
        ResultMasker(p1.get<SearchResultSource>(SearchResultSource::class, null, null))
  }
