package pageobservers

import androidx.lifecycle.Observer
import my.beeline.hub.ui.beeline_pay_services.transport.status.TransportStatusFragment
import my.beeline.hub.utils.Event

/**
 * R8-merged observer (the int picks the case); only case 3, the transport status "OK" button
 * (shown for a failed payment), is named by a caller: it closes the status screen with the error
 * code 2003.
 */
class GoToMainPageObserver(
    private val fragment: TransportStatusFragment,
    private val kind: Int,
) : Observer<Event<Unit>> {
    override fun onChanged(value: Event<Unit>) {
        if (kind != 3) return
        value.getContentIfNotHandled() ?: return
        fragment.finishWithResult(2003)
    }
}
