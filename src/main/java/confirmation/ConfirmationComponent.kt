package confirmation

import app.ui.contract.SlotContentRenderer
import com.arkivanov.decompose.ComponentContext

/**
 * Both Confirmed dates are nullable, so a confirmation may carry an open start, an open end, or
 * neither.
 */
interface ConfirmationComponent : SlotContentRenderer {
    sealed interface ConfirmationState {
        data class Confirmed(val startDate: Long?, val endDate: Long?) : ConfirmationState
        data object Dismissed : ConfirmationState
    }

    interface ConfirmationComponentFactory {
        /**
         * Takes the result callback and returns the date range picker as a
         * ConfirmationComponent.
         */
        fun create(componentContext: ComponentContext, handler: (ConfirmationState) -> Unit): ConfirmationComponent
    }
}
