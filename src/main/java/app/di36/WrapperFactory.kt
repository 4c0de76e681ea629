/*
 * Koin definition lambda that constructs a ServiceFactory from a literal 0 and the scope's
 * OfflineSource; the 0 is fixed here rather than taken from the ParametersHolder.
 */
package app.di36

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.domain.repository.OfflineSource
import app.integration.ServiceFactory
import kotlin.jvm.internal.Lambda
class WrapperFactory(arity: Int) : Lambda<ServiceFactory>(arity), Function2<Scope, ParametersHolder, ServiceFactory> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ServiceFactory {
        return ServiceFactory(
            0,
            p1.get<OfflineSource>(null, null)
        )
    }
}
