package observers

import androidx.lifecycle.Observer
import my.beeline.hub.ui.beeline_pay_services.transport.status.TransportStatusFragment
import my.beeline.hub.utils.Event

/**
 * R8-merged observer (the int picks the case); only case 1, the transport status details, is named
 * by a caller. The status layout shows its fields through the view model's bindings and holds no
 * details list, so the event is only consumed.
 */
class UpdateDetailsObserver(
    private val fragment: TransportStatusFragment,
    private val kind: Int,
) : Observer<Event<LinkedHashMap<String, String>>> {
    override fun onChanged(value: Event<LinkedHashMap<String, String>>) {
        if (kind != 1) return
        value.getContentIfNotHandled()
    }
}
