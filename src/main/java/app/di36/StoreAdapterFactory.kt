/*
 * Produces a TelemetryCallback whose single dependency is the scope's SearchResultSource; each
 * invoke constructs anew, so whether callers share one instance depends on how this function is
 * registered.
 */
package app.di36

import app.client.TelemetryCallback
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.domain.repository.SearchResultSource

internal val `StoreAdapterFactory`: Function2<Scope, ParametersHolder, TelemetryCallback> =
  object : Function2<Scope, ParametersHolder, TelemetryCallback> {
    public override fun invoke(p1: Scope, p2: ParametersHolder): TelemetryCallback =
        TelemetryCallback(p1.get<SearchResultSource>(SearchResultSource::class, null, null))
  }
