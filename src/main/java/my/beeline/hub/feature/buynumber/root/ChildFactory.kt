package my.beeline.hub.feature.buynumber.root

import app.buynumber.delivery.DeliveryComponentImpl
import app.callbacks6.CallbackDispatcher
import app.compose.wrappers.FunctionReferenceAdapter
import app.di.BoundBuyNumberFunction
import app.handlers.ComponentCallback
import app.screens.GoldenNumbersComponentImpl
import app.web.ClickActionRef
import app.web.MixedActionRef
import buynumber.result.ResultComponent
import buynumber.start.BuyNumberComponent
import com.arkivanov.decompose.ComponentContext

/**
 * Builds a RootChild for each stack configuration; invoked by childStack whenever a configuration
 * is created or restored.
 */
class ChildFactory(
    private val component: DefaultBuyNumberComponent,
) : (DefaultBuyNumberComponent.Child, ComponentContext) -> RootChild {

    override fun invoke(
        child: DefaultBuyNumberComponent.Child,
        componentContext: ComponentContext
    ): RootChild {
        return when (child) {
            // Callbacks capture the root component so child screens drive navigation through it
            // rather than through their own context.
            DefaultBuyNumberComponent.Child.Start -> {
                RootChild.Start(
                    component = BuyNumberComponent(
                        componentContext = componentContext,
                        navigateOnClick = MixedActionRef(component),
                        openScreen = BoundBuyNumberFunction(4, component)
                    )
                )
            }

            // The BuyNumber configuration maps to the golden numbers screen.
            DefaultBuyNumberComponent.Child.BuyNumber -> {
                RootChild.GoldenNumbers(
                    component = GoldenNumbersComponentImpl(
                        componentContext = componentContext,
                        onBack = FunctionReferenceAdapter(component),
                        navigateTo = ComponentCallback(5, component)
                    )
                )
            }

            // Delivery gets back and forward callbacks bound to the same root component.
            DefaultBuyNumberComponent.Child.Delivery -> {
                RootChild.Delivery(
                    component = DeliveryComponentImpl(
                        componentContext = componentContext,
                        onBack = ClickActionRef(component),
                        navigateTo = CallbackDispatcher(10, component)
                    )
                )
            }

            is DefaultBuyNumberComponent.Child.Result -> {
                // The DTO comes from the configuration itself, so a restored Result child rebuilds
                // with the same server-driven content.
                RootChild.Result(
                    component = ResultComponent(
                        componentContext = componentContext,
                        serverDrivenDesignDto = child.serverDrivenDesignDto
                    )
                )
            }
        }
    }
}
