/*
 * Loads transport tickets and turns them into a recycler list where a date header row comes before
 * the tickets of each day. loadTickets, also reached from init, posts to a trigger that starts the
 * repository fetch. handleResult builds the grouped list, keeping the current day in
 * lastCategoryName, and posts the list together with an empty flag.
 */
package my.beeline.hub.ui.beeline_pay_services.transport.tickets

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap

import my.beeline.hub.R
import my.beeline.hub.data.models.beeline_pay.history.CategoryModel
import my.beeline.hub.data.models.beeline_pay.transport.TicketItemModel
import my.beeline.hub.data.models.beeline_pay.transport.TicketItemResponse
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.repository.beeline_pay.DorteDorRepository
import my.beeline.hub.ui.common.base.BaseViewModel
import my.beeline.hub.ui.common.interfaces.RecyclerItemClickCallback
import my.beeline.hub.utils.DateTimeUtils
import my.beeline.hub.utils.Event

class TransportTicketsViewModel(val dorteDorRepository: DorteDorRepository) : BaseViewModel() {

    private val loadTrigger = MutableLiveData<Unit>()

    /**
     * Each post to loadTrigger makes switchMap start a new repository call and drop the previous
     * source. The call only runs while this LiveData has an active observer.
     */
    val resourceGetTransportTickets: LiveData<Resource<List<TicketItemResponse>>> = loadTrigger.switchMap {
        dorteDorRepository.getTransportTickets()
    }


    /**
     * This holds the last date header added, so consecutive tickets from the same day share one
     * CategoryModel. It resets at the start of each handleResult call and in loadTickets.
     */
    private var lastCategoryName: String? = null

    private val _updateTicketList = MutableLiveData<Event<ArrayList<Any>>>()
    private val _goToTicketPage = MutableLiveData<Event<TicketItemModel>>()
    private val _showErrorPage = MutableLiveData<Boolean>()

    val updateTicketList: LiveData<Event<ArrayList<Any>>>
        get() = _updateTicketList

    val goToTicketPage: LiveData<Event<TicketItemModel>>
        get() = _goToTicketPage

    val showErrorPage: LiveData<Boolean>
        get() = _showErrorPage


    private val displayDateFormat = "dd.MM.yyyy HH:mm"
    private val serverDateFormat = "yyyy-MM-dd'T'HH:mm:ss.SSSZ"

    fun handleResult(data: List<TicketItemResponse>?) {

        val updateTicketList = ArrayList<Any>()
        lastCategoryName = null
        data?.let {
            for (ticket in it) {
                // A ticket without a time gets a placeholder that still contains one space, so
                // both split parts exist and all such tickets share the header "--.--.--".
                val date = if (ticket.time != null) {
                    DateTimeUtils.convertDateToString(
                        DateTimeUtils.convertStringToDate(ticket.time!!, serverDateFormat),
                        displayDateFormat
                    )
                } else {
                    "--.--.-- --:--"
                }

                // The display format puts the day before the space and HH:mm after it, so index 0
                // is the header text and index 1 is the row time.
                val categoryName = date.split("""\s""".toRegex())[0]
                val hourTime = date.split("""\s""".toRegex())[1]

                // A header is added only when the day differs from the previous ticket's day, so
                // same-day tickets must be adjacent in the input to share one header.
                if (lastCategoryName == null || lastCategoryName != categoryName) {
                    updateTicketList.add(CategoryModel(categoryName))
                    lastCategoryName = categoryName
                }
                // Nullable fields go through toString, so a null becomes the text "null"; an
                // amount of 150 becomes "150 ₸".
                updateTicketList.add(
                    TicketItemModel(
                        txnId = ticket.txnId.toString(),
                        route = ticket.transportNum.toString(),
                        city = ticket.city.toString(),
                        amount = "%s ₸".format(ticket.amount),
                        time = hourTime,
                        icon = R.drawable.ic_bus_31x26,
                        channel = ticket.chanel ?: ""
                    )
                )
            }
        }

        // A null or empty input yields an empty list and shows the error page.
        _showErrorPage.postValue(updateTicketList.isEmpty())
        _updateTicketList.postValue(Event(updateTicketList))
    }

    fun init() {
        loadTickets()
    }

    fun loadTickets() {
        lastCategoryName = null
        loadTrigger.postValue(Unit)
    }

    val onRecyclerViewItemClickListener = object : RecyclerItemClickCallback {
        override fun onItemClick(any: Any) {
            // Header rows are CategoryModel objects and are ignored here.
            if (any is TicketItemModel) {
                _goToTicketPage.postValue(Event(any))
            }
        }
    }
}
