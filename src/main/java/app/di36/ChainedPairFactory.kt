/*
 * Creates a QueueCoordinator from the scope's QueueDataSource and Dao; DualDataFactory in this
 * package produces a QueueDataSource from the same Dao type plus a QueueHolder.
 */
package app.di36

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.domain.repository.Dao
import app.domain.usecase.QueueCoordinator
import app.domain.usecase.QueueDataSource

internal val `ChainedPairFactory`: Function2<Scope, ParametersHolder, QueueCoordinator> =
  object : Function2<Scope, ParametersHolder, QueueCoordinator> {
    public override fun invoke(p1: Scope, p2: ParametersHolder): QueueCoordinator =
        QueueCoordinator(p1.get<QueueDataSource>(QueueDataSource::class, null, null),
        p1.get<Dao>(Dao::class, null, null))
  }
