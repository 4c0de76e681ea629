/*
 * Builds an OfflineCoordinator from the OfflineSource that the given Koin scope resolves by class,
 * with no qualifier and no parameters; TaskAdapterFactory resolves the same type.
 */
package app.di36

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.domain.repository.OfflineSource
import app.offline.OfflineCoordinator

internal val `BridgeFactory`: Function2<Scope, ParametersHolder, OfflineCoordinator> =
  object : Function2<Scope, ParametersHolder, OfflineCoordinator> {
    public override fun invoke(p1: Scope, p2: ParametersHolder): OfflineCoordinator =
        OfflineCoordinator(p1.get<OfflineSource>(OfflineSource::class, null, null))
  }
