/*
 * Builds a CueTimeline from the SearchResultSource resolved in the Koin scope, constructing a new
 * instance on each invoke call.
 */
package app.di36

import app.client.CueTimeline
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.domain.repository.SearchResultSource

internal val `StateAdapterFactory`: Function2<Scope, ParametersHolder, CueTimeline> =
  object : Function2<Scope, ParametersHolder, CueTimeline> {
    public override fun invoke(p1: Scope, p2: ParametersHolder): CueTimeline =
        CueTimeline(p1.get<SearchResultSource>(SearchResultSource::class, null, null))
  }
