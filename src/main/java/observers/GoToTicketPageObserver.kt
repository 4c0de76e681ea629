package observers

import androidx.lifecycle.Observer
import my.beeline.hub.ui.beeline_pay_services.transport.status.TransportStatusFragment
import my.beeline.hub.utils.Event

/**
 * R8-merged observer (the int picks the case); only case 1, the transport status "get ticket"
 * button (shown for a paid ticket), is named by a caller: it closes the status screen with the
 * success code 2002, which the transport screens below hand on.
 */
class GoToTicketPageObserver(
    private val fragment: TransportStatusFragment,
    private val kind: Int,
) : Observer<Event<Unit>> {
    override fun onChanged(value: Event<Unit>) {
        if (kind != 1) return
        value.getContentIfNotHandled() ?: return
        fragment.finishWithResult(2002)
    }
}
