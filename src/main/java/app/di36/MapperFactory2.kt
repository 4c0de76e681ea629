/*
 * Creates a ServiceHolder wrapping the CountSource that the given Koin scope resolves by class,
 * with a null qualifier and a null parameter supplier.
 */
package app.di36

import app.client.ServiceHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.domain.repository.CountSource

internal val `MapperFactory2`: Function2<Scope, ParametersHolder, ServiceHolder> =
  object : Function2<Scope, ParametersHolder, ServiceHolder> {
    public override fun invoke(p1: Scope, p2: ParametersHolder): ServiceHolder =
        ServiceHolder(p1.get<CountSource>(CountSource::class, null, null))
  }
