/*
 * Turns each error event from the history details screen into a short toast, shown at most once
 * per event.
 */
package historydetails

import android.widget.Toast
import androidx.lifecycle.Observer
import my.beeline.hub.ui.beeline_pay_services.history.details.DorteDorHistoryDetailsFragment
import my.beeline.hub.utils.Event

/**
 * Shows the details screen's error message once, as a toast.
 */
class ErrorObserver(private val fragment: DorteDorHistoryDetailsFragment) : Observer<Event<String>> {
    override fun onChanged(value: Event<String>) {
        // Returning here comes before getContentIfNotHandled, so without a context the event is
        // left unread.
        val context = fragment.context ?: return
        value.getContentIfNotHandled()?.let { Toast.makeText(context, it, Toast.LENGTH_SHORT).show() }
    }
}
