/*
 * Declares the screen's contract: three user actions, the State it renders, the outputs it sends
 * to its parent, and a factory. The factory returns the concrete
 * DefaultOrderCreationStatusComponent because the screen reads that class's state property.
 */
package app.solsarix.compose

import app.ui.contract.SlotContentRenderer
import com.arkivanov.decompose.ComponentContext

interface OrderCreationStatusComponent : SlotContentRenderer {
    fun onRetry()
    fun onClose()
    fun onCompleted()

    data class State(
        val orderId: String?,
        val localization: Localization,
    ) {
        // subtitle1 and subtitle2 surround the order id in the success text, while the error
        // layout uses only subtitle1. closeButtonText is read only by the error layout, and the
        // two inline message fields only by the success layout.
        data class Localization(
            val title: String,
            val subtitle1: String,
            val subtitle2: String,
            val buttonText: String,
            val inlineMessageTitle: String,
            val inlineMessageDescription: String,
            val closeButtonText: String,
        )
    }

    /**
     * Delivered to the factory's output; Retry and Close come from the error layout, Completed from
     * the success layout.
     */
    sealed interface OrderCreationStatusOutput {
        data object Close : OrderCreationStatusOutput
        data object Retry : OrderCreationStatusOutput
        data object Completed : OrderCreationStatusOutput
    }

    interface OrderCreationStatusComponentFactory {
        fun create(
            componentContext: ComponentContext,
            orderId: String,
            output: (OrderCreationStatusOutput) -> Unit,
        ): DefaultOrderCreationStatusComponent
    }
}
