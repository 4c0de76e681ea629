/*
 * Declares the main component's contract: two user actions, the screen state with its localized
 * texts, a factory, and the outputs sent to the parent.
 */
package dalnovia.ui

import app.ui.contract.SlotContentRenderer
import com.arkivanov.decompose.ComponentContext

internal interface QuareTecMainComponent : SlotContentRenderer {
    fun onOrderCreate()
    fun onBack()

    /**
     * isAvailable defaults to true, so callers must supply only the localization.
     */
    data class State(
        val isAvailable: Boolean = true,
        val localization: Localization,
    ) {
        data class Localization(
            val topBarTitle: String,
            val title: String,
            val content: String,
            val price: String,
            val priceSubtitle: String,
            val orderButton: String,
        )
    }

    interface Factory {
        fun create(
            componentContext: ComponentContext,
            output: (Output) -> Unit,
        ): DefaultQuareTecMainComponent
    }

    /**
     * The default implementation sends Back from onBack and OrderCreate from onOrderCreate.
     */
    sealed interface Output {
        data object Back : Output
        data object OrderCreate : Output
    }

}
