/*
 * Provides the NamedScreen labelled "simplyPage", which SimplyUseCaseFactory passes to
 * ElvaTorComponent as its analytics argument.
 */
package app.header.ui

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.screens3.NamedScreen

class SimplyPageFactory : Function2<Scope, ParametersHolder, NamedScreen> {
    override fun invoke(p1: Scope, p2: ParametersHolder): NamedScreen {
        return NamedScreen(
            screenNavigator = p1.get(),
            name = "simplyPage"
        )
    }
}
