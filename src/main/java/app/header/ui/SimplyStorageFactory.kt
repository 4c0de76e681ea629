/*
 * Builds a SimplyViewModel for Koin from an auth session and preferences resolved from the scope
 * by type.
 */
package app.header.ui

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SimplyStorageFactory : Function2<Scope, ParametersHolder, SimplyViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): SimplyViewModel {
        return SimplyViewModel(
            authSession = p1.get(),
            preferences = p1.get()
        )
    }
}
