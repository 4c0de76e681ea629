/*
 * Builds a QueueReader from a Dao and a QueueHolder, resolved by class from the Koin scope with no
 * qualifier, mirroring how CompositeFactory builds QueueWriter from the same pair.
 */
package app.di36

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.domain.api.QueueHolder
import app.domain.repository.Dao
import app.domain.usecase.QueueReader

internal val `CompositePairFactory`: Function2<Scope, ParametersHolder, QueueReader> =
  object : Function2<Scope, ParametersHolder, QueueReader> {
    public override fun invoke(p1: Scope, p2: ParametersHolder): QueueReader =
        QueueReader(p1.get<Dao>(Dao::class, null, null),
        p1.get<QueueHolder>(QueueHolder::class, null, null))
  }
