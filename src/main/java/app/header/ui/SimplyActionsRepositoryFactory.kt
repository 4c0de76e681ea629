/*
 * Supplies Koin with a new SimplyActionsRepositoryImpl on each request, resolving each of its
 * three constructor arguments from the requesting scope by parameter type.
 */
package app.header.ui

import my.beeline.hub.data.repository.velviVia.SimplyActionsRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SimplyActionsRepositoryFactory : Function2<Scope, ParametersHolder, SimplyActionsRepositoryImpl> {
    /**
     * Koin throws if any argument type has no binding.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): SimplyActionsRepositoryImpl {
        // catalog service, preferences, settings
        return SimplyActionsRepositoryImpl(
            p1.get(),
            p1.get(),
            p1.get()
        )
    }
}
