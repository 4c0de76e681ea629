/*
 * Supplies a QueueDataSource built from the scope's Dao and QueueHolder; ChainedPairFactory
 * requests a QueueDataSource from the scope, which is the type this function returns.
 */
package app.di36

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.domain.api.QueueHolder
import app.domain.repository.Dao
import app.domain.usecase.QueueDataSource

internal val `DualDataFactory`: Function2<Scope, ParametersHolder, QueueDataSource> =
  object : Function2<Scope, ParametersHolder, QueueDataSource> {
    public override fun invoke(p1: Scope, p2: ParametersHolder): QueueDataSource =
        QueueDataSource(p1.get<Dao>(Dao::class, null, null),
        p1.get<QueueHolder>(QueueHolder::class, null, null))
  }
