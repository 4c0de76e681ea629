/*
 * Builds DefaultOrderCreationStatusComponent instances. Every component it creates gets the single
 * Strings instance held here as helperFactory, along with the context, order id and output
 * callback of that call.
 */
package app.solsarix.compose

import com.arkivanov.decompose.ComponentContext

class DefaultOrderCreationStatusComponentFactory(
    private val factory: WeldeTecViewModel.Strings,
) : OrderCreationStatusComponent.OrderCreationStatusComponentFactory {
    override fun create(
        componentContext: ComponentContext,
        orderId: String,
        output: (OrderCreationStatusComponent.OrderCreationStatusOutput) -> Unit,
    ): DefaultOrderCreationStatusComponent = DefaultOrderCreationStatusComponent(
        componentContext = componentContext,
        orderId = orderId,
        helperFactory = factory,
        output = output,
    )

}
