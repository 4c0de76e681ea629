package my.beeline.hub.feature.error.api

import com.arkivanov.decompose.ComponentContext
import app.ui.contract.SlotContentRenderer

/** A full-screen error: the state's image, title and description, and one button. */
interface ErrorComponent : SlotContentRenderer {

    fun interface Factory {
        fun create(
            componentContext: ComponentContext,
            initialState: ErrorContentState,
            onButtonClick: () -> Unit
        ): ErrorComponent
    }
}
