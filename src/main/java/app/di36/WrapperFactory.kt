package app.di36

import org.koin.core.parameter.ParametersHolder
import app.domain.repository.OfflineSource
import app.integration.ServiceFactory
import dJ.b_2
import kotlin.jvm.internal.Lambda
import app.di.function.p_2

/**
 * Passes a literal zero as the first argument; only the offline source comes from the container.
 */
class WrapperFactory(arity: Int) : Lambda<ServiceFactory>(arity), p_2<b_2, ParametersHolder, ServiceFactory> {
    override fun invoke(p1: b_2, p2: ParametersHolder): ServiceFactory {
        return ServiceFactory(
            0,
            p1.get<OfflineSource>(null, null)
        )
    }
}
