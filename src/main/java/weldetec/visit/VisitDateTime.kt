/*
 * Defines the contract for the visit date and time screen. A factory builds instances from a
 * component context, an order id and close and confirm callbacks. State carries the loading flag,
 * the error, the dates, the current selection and the display strings.
 */
package weldetec.visit

import app.order.WeldeTecOrderVisitDateItem
import app.ui.contract.SlotContentRenderer
import com.arkivanov.decompose.ComponentContext

interface VisitDateTime : SlotContentRenderer {
    /**
     * Because this is a fun interface, a single lambda with these four parameters can serve as the
     * factory.
     */
    fun interface ItemFactory {
        fun create(
            componentContext: ComponentContext,
            orderId: Int,
            onCloseClick: () -> Unit,
            onVisitConfirmed: () -> Unit,
        ): VisitDateTime
    }

    interface Event {
        data object DateSelected : Event
    }

    /**
     * selectedDateKey is matched against WeldeTecOrderVisitDateItem.dateKey, and
     * selectedTimeSlotId against a time slot id within that date.
     */
    data class State(
        val isLoading: Boolean,
        val error: String?,
        val dates: List<WeldeTecOrderVisitDateItem>,
        val selectedDateKey: String?,
        val selectedTimeSlotId: Int?,
        val localization: Localization,
    ) {
        /**
         * Groups the texts for the top bar, the title, the confirm button and the error view with
         * its retry button.
         */
        data class Localization(
            val topBarTitle: String,
            val title: String,
            val confirmButtonText: String,
            val errorTitle: String,
            val errorSubtitle: String,
            val retryButton: String,
        )
    }
}
