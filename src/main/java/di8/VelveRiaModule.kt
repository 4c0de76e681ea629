/*
 * Registers a Koin module with three factory definitions: a VelveRiaComponentFactory, a
 * PricePlanOfferViewModel and a PricePlanDetailsViewModel. Each definition is a Function2 class
 * whose invoke receives the resolving scope and the call parameters. It builds a new instance per
 * request and pulls dependencies from that scope. None of them reads the parameters.
 */
package di8

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module
import priceplan3.OfferListMapper
import priceplan3.PricePlanOfferViewModel
import localization.Translator
import navigation4.Router
import my.beeline.hub.feature.velveria.VelveRiaComponentFactory
import app.di30.RootFeatureFactory
import velveria.detail.PricePlanDetailsViewModel

object VelveRiaModule {

    val module = module {
        factory(definition = VelveRiaFactory())

        factory(definition = PaymentsInteractorFactory())

        factory(definition = PlanListFactory())
    }

    class VelveRiaFactory : Function2<Scope, ParametersHolder, VelveRiaComponentFactory> {
        override fun invoke(scope: Scope, parameters: ParametersHolder): VelveRiaComponentFactory {
            return VelveRiaComponentFactory()
        }
    }


    class PaymentsInteractorFactory : Function2<Scope, ParametersHolder, PricePlanOfferViewModel> {
        override fun invoke(scope: Scope, parameters: ParametersHolder): PricePlanOfferViewModel {
            // Translator, Router and OfferListMapper are resolved from the scope on each request,
            // in the order the constructor takes them.
            return PricePlanOfferViewModel(
                scope.get<Translator>(),
                scope.get<Router>(),
                scope.get<OfferListMapper>()
            )
        }
    }

    class PlanListFactory : Function2<Scope, ParametersHolder, PricePlanDetailsViewModel> {
        override fun invoke(scope: Scope, parameters: ParametersHolder): PricePlanDetailsViewModel {
            // Router comes before Translator here, the reverse of the offer view model, followed
            // by a RootFeatureFactory taken from the same scope.
            return PricePlanDetailsViewModel(
                scope.get<Router>(),
                scope.get<Translator>(),
                scope.get<RootFeatureFactory>()
            )
        }
    }

}
