/*
 * Produces a QueueWriter from a Dao and a QueueHolder resolved from the Koin scope;
 * CompositePairFactory and DualDataFactory take the same two inputs for QueueReader and
 * QueueDataSource.
 */
package app.di36

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.domain.api.QueueHolder
import app.domain.repository.Dao
import app.domain.usecase.QueueWriter

internal val `CompositeFactory`: Function2<Scope, ParametersHolder, QueueWriter> =
  object : Function2<Scope, ParametersHolder, QueueWriter> {
    public override fun invoke(p1: Scope, p2: ParametersHolder): QueueWriter =
        QueueWriter(p1.get<Dao>(Dao::class, null, null),
        p1.get<QueueHolder>(QueueHolder::class, null, null))
  }
