/*
 * Wraps the scope's OfflineSource in a new RepositoryHolder; BridgeFactory resolves that same
 * OfflineSource type to build OfflineCoordinator.
 */
package app.di36

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.domain.repository.OfflineSource
import app.integration.RepositoryHolder

internal val `TaskAdapterFactory`: Function2<Scope, ParametersHolder, RepositoryHolder> =
  object : Function2<Scope, ParametersHolder, RepositoryHolder> {
    public override fun invoke(p1: Scope, p2: ParametersHolder): RepositoryHolder =
        RepositoryHolder(p1.get<OfflineSource>(OfflineSource::class, null, null))
  }
