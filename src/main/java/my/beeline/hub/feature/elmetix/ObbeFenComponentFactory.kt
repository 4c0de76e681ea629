package my.beeline.hub.feature.elmetix

import component.ComponentContext2
import confirmation.ConfirmationComponent
import app.dispatch.CallbackDispatcher
import weldetec.WeldeTecFlow
import obbefen.ui.ObbeFenViewModel
import my.beeline.hub.feature.elmetix.api.ObbeFenArgs
import app.fixedorder.details.FixedOrderDetailsFactory

/**
 * Holds only shared collaborators; per-screen context, dispatcher and args come in through create.
 */
class ObbeFenComponentFactory(
    private val rootDependencies: ObbeFenViewModel.Dependencies,
    private val routerFactory: ConfirmationComponent.Factory,
    private val storeFactory: FixedOrderDetailsFactory
) : WeldeTecFlow.Factory {
    /**
     * Each call builds a new DefaultObbeFenComponent; the shared dependencies are
     * passed in positional order after the named componentContext, so reordering the constructor
     * parameters would silently misroute them.
     */
    override fun create(
        componentContext: ComponentContext2,
        callbackDispatcher: CallbackDispatcher,
        args: ObbeFenArgs
    ): DefaultObbeFenComponent =
        DefaultObbeFenComponent(
            componentContext = componentContext,
            rootDependencies,
            routerFactory,
            storeFactory,
            callbackDispatcher,
            args
        )
}
