/*
 * Connects the order creation status screen to Decompose. The constructor keeps a
 * WeldeTecViewModel, built from helperFactory.resources and orderId, in the instance keeper and
 * exposes its state. Render draws OrderCreationStatusScreen for this component. The three handlers
 * each pass one fixed output value to the parent's callback.
 */
package app.solsarix.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate

class DefaultOrderCreationStatusComponent(
    componentContext: ComponentContext,
    orderId: String,
    helperFactory: WeldeTecViewModel.Strings,
    private val output: (OrderCreationStatusComponent.OrderCreationStatusOutput) -> Unit,
) : OrderCreationStatusComponent,
    ComponentContext by componentContext {

    /**
     * Kept in instanceKeeper, so the WeldeTecViewModel and its state outlive configuration changes
     * instead of being rebuilt with this component.
     */
    val state = instanceKeeper.getOrCreate {
        // getOrCreate runs this lambda only when no instance is kept yet. A component recreated on
        // the same context therefore reuses the existing view model, and the orderId passed in
        // again is ignored.
        WeldeTecViewModel(helperFactory.resources, orderId)
    }.state

    @Composable
    override fun Render(modifier: Modifier) {
        OrderCreationStatusScreen(this@DefaultOrderCreationStatusComponent, modifier)
    }

    override fun onRetry() {
        output(OrderCreationStatusComponent.OrderCreationStatusOutput.Retry)
    }

    override fun onClose() {
        output(OrderCreationStatusComponent.OrderCreationStatusOutput.Close)
    }

    override fun onCompleted() {
        output(OrderCreationStatusComponent.OrderCreationStatusOutput.Completed)
    }
}
