package my.beeline.hub.ui.beeline_pay_services.transport.tickets

import android.os.Bundle
import androidx.navigation.NavDirections
import my.beeline.hub.R
import my.beeline.hub.data.models.beeline_pay.transport.TicketItemModel

/**
 * Navigation from the transport tickets list, in the form Safe Args gives a nav graph action:
 * opening a ticket's details carries the chosen ticket as a parcelable argument.
 */
class TransportTicketsFragmentDirections private constructor() {

    private data class ActionFragmentOperationListToFragmentTransportDetails(
        val ticketItemModel: TicketItemModel
    ) : NavDirections {
        override val actionId: Int = R.id.action_fragmentOperationList_to_fragmentTransportDetails

        override val arguments: Bundle
            get() = Bundle().apply { putParcelable("ticketItemModel", ticketItemModel) }
    }

    companion object {
        fun actionFragmentOperationListToFragmentTransportDetails(ticketItemModel: TicketItemModel): NavDirections =
            ActionFragmentOperationListToFragmentTransportDetails(ticketItemModel)
    }
}
