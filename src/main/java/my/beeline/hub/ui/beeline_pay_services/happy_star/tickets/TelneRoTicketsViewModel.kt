/*
 * Loads one page of tickets each time refreshTrigger fires, maps them to row models and reports
 * progress and errors through loadingStatus and errorLiveData from BaseViewModel. The first load
 * of page 0 starts in init; loadNextPage and refresh change page before posting the trigger, so
 * the fetch uses the new page. Each emission of telneRoTickets holds only the page just fetched.
 */
package my.beeline.hub.ui.beeline_pay_services.happy_star.tickets

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import my.beeline.hub.data.models.custom.Status
import my.beeline.hub.data.repository.beeline_pay.happy_star.tickets.TelneRoTicketsRepository
import my.beeline.hub.navigation.TelneRoTicketScreen
import my.beeline.hub.navigation.Router
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.base.BaseViewModel
import my.beeline.hub.utils.Event

class TelneRoTicketsViewModel(
    internal val repository: TelneRoTicketsRepository,
    private val router: Router
) : BaseViewModel() {

    private val refreshTrigger = MutableLiveData<Event<Unit>>()

    /**
     * Read inside switchMap when the trigger is delivered, so it is not captured at post time.
     */
    internal var page = 0

    /**
     * Each row's tap opens the ticket screen for that bet id.
     */
    private val onTicketClickListener: (id: Long) -> Unit = {
        router.navigateTo(TelneRoTicketScreen(it))
    }

    /**
     * The first switchMap swaps in the repository's LiveData for the page, and the second turns
     * each resource into a new LiveData holding the mapped rows.
     */
    val telneRoTickets: LiveData<List<DisplayItem>?> = refreshTrigger.switchMap {
        repository.getTickets(page)
    }.switchMap { resource ->
        val result = MutableLiveData<List<DisplayItem>?>()
        // LOADING and ERROR leave result empty, so telneRoTickets emits nothing in those states.
        when (resource.status) {
            Status.LOADING -> {
                loadingStatus.postValue(Event(Status.LOADING))
            }
            Status.ERROR -> {
                loadingStatus.postValue(Event(Status.ERROR))
                errorLiveData.postValue(Event(resource.exception!!))
            }
            Status.SUCCESS -> {
                loadingStatus.postValue(Event(Status.SUCCESS))
                // A null data list is posted as null, not as an empty list.
                val data = resource.data?.map {
                    TelneRoTicketsViewHolder.TelneRoTicketsDisplayModel(
                        game = it.game,
                        betId = it.betId,
                        bets = it.bet ?: listOf(),
                        amount = it.amount.toInt().toString(),
                        imageUrl = it.imageUrl,
                        status = it.status,
                        statusDescription = it.statusDescription ?: "",
                        createdAt = it.createdAt,
                        onClickListener = onTicketClickListener
                    )
                }
                result.postValue(data)
            }
        }
        return@switchMap result
    }

    init {
        refreshTrigger.postValue(Event(Unit))
    }

    fun loadNextPage() {
        // The page grows with no upper bound here; refresh starts again from page 0.
        page++
        refreshTrigger.postValue(Event(Unit))
    }

    fun refresh() {
        // Reset before posting so the triggered fetch reads page 0.
        page = 0
        refreshTrigger.postValue(Event(Unit))
    }

}
