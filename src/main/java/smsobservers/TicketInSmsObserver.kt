package smsobservers

import androidx.lifecycle.Observer
import my.beeline.hub.ui.beeline_pay_services.transport.status.TransportStatusFragment
import my.beeline.hub.utils.Event

/**
 * R8-merged observer (the int picks the case); only case 1 is named by a caller: when the ticket
 * comes by SMS, the transport status screen closes with the success code 2002.
 */
class TicketInSmsObserver(
    private val fragment: TransportStatusFragment,
    private val kind: Int,
) : Observer<Event<Boolean>> {
    override fun onChanged(value: Event<Boolean>) {
        if (kind != 1) return
        if (value.getContentIfNotHandled() == true) fragment.finishWithResult(2002)
    }
}
