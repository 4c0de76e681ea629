package my.beeline.hub.feature.buynumber.root

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.router.stack.push
import my.beeline.hub.feature.buynumber.delivery.DeliveryComponentImpl
import my.beeline.hub.feature.buynumber.numbers.GoldenNumbersComponentImpl
import my.beeline.hub.feature.buynumber.result.ResultComponentImpl
import my.beeline.hub.feature.buynumber.start.DefaultComponentImpl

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
            // rather than through their own context: back pops the stack, a next page is pushed
            // as the root step of the same name.
            DefaultBuyNumberComponent.Child.Start -> {
                RootChild.Start(
                    component = DefaultComponentImpl(
                        componentContext = componentContext,
                        onBackPressed = { component.stack.pop() },
                        onNextPagePressed = { component.navigateTo(RootStep.valueOf(it.name)) }
                    )
                )
            }

            // The BuyNumber configuration maps to the golden numbers screen.
            DefaultBuyNumberComponent.Child.BuyNumber -> {
                RootChild.GoldenNumbers(
                    component = GoldenNumbersComponentImpl(
                        componentContext = componentContext,
                        onBackPressed = { component.stack.pop() },
                        onNextPagePressed = { component.navigateTo(RootStep.valueOf(it.name)) }
                    )
                )
            }

            // Delivery moves on to the result with the process the delivery order started.
            DefaultBuyNumberComponent.Child.Delivery -> {
                lateinit var delivery: DeliveryComponentImpl
                delivery = DeliveryComponentImpl(
                    componentContext = componentContext,
                    onNextPagePressed = {
                        delivery.state.value.processStart?.let {
                            component.stack.push(DefaultBuyNumberComponent.Child.Result(it))
                        }
                    },
                    onBackPressed = { component.stack.pop() }
                )
                RootChild.Delivery(component = delivery)
            }

            // The result screen loads the purchase status itself.
            is DefaultBuyNumberComponent.Child.Result -> {
                RootChild.Result(
                    component = ResultComponentImpl(componentContext)
                )
            }
        }
    }
}
