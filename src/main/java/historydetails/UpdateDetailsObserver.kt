package historydetails

import androidx.lifecycle.Observer
import my.beeline.hub.ui.beeline_pay_services.history.details.BeeBayHistoryDetailsAdapter
import my.beeline.hub.ui.beeline_pay_services.history.details.DorteDorHistoryDetailsFragment
import my.beeline.hub.utils.Event

/**
 * Adds the loaded payment fields to the screen's details and shows them all as the list.
 */
class UpdateDetailsObserver(private val fragment: DorteDorHistoryDetailsFragment) :
    Observer<Event<LinkedHashMap<String, String>>> {
    override fun onChanged(value: Event<LinkedHashMap<String, String>>) {
        value.getContentIfNotHandled()?.let {
            fragment.extraParams.putAll(it)
            fragment.binding.recyclerView.adapter = BeeBayHistoryDetailsAdapter(fragment.extraParams)
        }
    }
}
