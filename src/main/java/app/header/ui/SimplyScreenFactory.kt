/*
 * Assembles a SimplyScreenModel for Koin, resolving all eight constructor arguments from the scope
 * by parameter type; a missing binding for any of them makes resolution throw.
 */
package app.header.ui

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SimplyScreenFactory : Function2<Scope, ParametersHolder, SimplyScreenModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): SimplyScreenModel {
        return SimplyScreenModel(
            parentContext = p1.get(),
            viewModelFactory = p1.get(),
            headerComponent = p1.get(),
            actions = p1.get(),
            presenter = p1.get(),
            cardActions = p1.get(),
            contentState = p1.get(),
            onRetry = p1.get()
        )
    }
}
