/*
 * Koin definition that builds an ObbeFenComponentFactory from three objects resolved in the
 * requesting scope, ignoring any passed parameters.
 */
package app.di32

import app.fixedorder.details.FixedOrderDetailsFactory
import confirmation.ConfirmationComponent
import obbefen.ui.ObbeFenViewModel
import my.beeline.hub.feature.elmetix.ObbeFenComponentFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ElmeTixFactory : Function2<Scope, ParametersHolder, ObbeFenComponentFactory> {

    override fun invoke(p1: Scope, p2: ParametersHolder): ObbeFenComponentFactory {
        // Dependencies come from InternetOrdersFactory in ModuleHolder; the other two types are
        // not defined there, so another loaded module must supply them or get throws.
        return ObbeFenComponentFactory(
            rootDependencies = p1.get(ObbeFenViewModel.Dependencies::class),
            routerFactory = p1.get(ConfirmationComponent.ConfirmationComponentFactory::class),
            storeFactory = p1.get(FixedOrderDetailsFactory::class)
        )
    }

}
