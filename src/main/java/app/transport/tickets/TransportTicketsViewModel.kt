/*
 * Holds the ticket screen's state as LiveData and turns each post to refreshTrigger into a new
 * repository ticket request, whose LiveData becomes refreshResult. Tickets selected through
 * itemCallback are forwarded through ticketResult.
 */
package app.transport.tickets

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import my.beeline.hub.ui.common.base.BaseViewModel
import my.beeline.hub.utils.Event
import my.beeline.hub.data.models.velviVia.transport.TicketItemModel
import my.beeline.hub.data.repository.velviVia.DorteDorRepository
import app.selection.BaseSelectionCallback

class TransportTicketsViewModel(private val repository: DorteDorRepository) : BaseViewModel() {
    var filterQuery: String? = null

    val ticketsResult = MutableLiveData<Event<ArrayList<Any>>>()
    val ticketResult = MutableLiveData<Event<TicketItemModel>>()
    val isLoading = MutableLiveData<Boolean>()

    // Posting a value here reloads the tickets.
    val refreshTrigger = MutableLiveData<Unit>()
    /**
     * The lambda reads the two patterns below only when refreshTrigger emits, which is after
     * construction has set them.
     */
    val refreshResult = refreshTrigger.switchMap { repository.getTickets(datePattern, isoDatePattern) }

    val datePattern = "dd.MM.yyyy HH:mm"
    val isoDatePattern = "yyyy-MM-dd'T'HH:mm:ss.SSSZ"

    val itemCallback = object : BaseSelectionCallback() {
        override fun onItemSelected(any: Any) {
            if (any is TicketItemModel) {
                // postValue lets a selection be reported from any thread, and objects of other
                // types are dropped.
                ticketResult.postValue(Event(any))
            }
        }
    }
}
