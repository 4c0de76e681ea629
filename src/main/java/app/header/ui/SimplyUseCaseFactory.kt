/*
 * Builds an ElvaTorComponent for Koin; its analytics argument is the "simplyPage" NamedScreen
 * registered by SimplyPageFactory in the same module.
 */
package app.header.ui

import com.arkivanov.decompose.ComponentContext
import my.beeline.hub.navigation.Router
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.screens3.NamedScreen
import elvator.ElvaTorComponent

class SimplyUseCaseFactory : Function2<Scope, ParametersHolder, ElvaTorComponent> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ElvaTorComponent {
        // Explicit type arguments fix the Koin lookup key for each of the three arguments.
        return ElvaTorComponent(
            componentContext = p1.get<ComponentContext>(),
            analytics = p1.get<NamedScreen>(),
            navigator = p1.get<Router>(),
        )
    }
}
