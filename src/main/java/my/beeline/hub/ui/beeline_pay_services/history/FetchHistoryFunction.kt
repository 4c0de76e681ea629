package my.beeline.hub.ui.beeline_pay_services.history

import androidx.lifecycle.LiveData
import my.beeline.hub.data.models.beeline_pay.history.HistoryResponseItem
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.repository.beeline_pay.DorteDorRepository
import my.beeline.hub.utils.Event

/**
 * Reads the dates and page counter from the model at fetch time, so they must be set before
 * loadTrigger fires. The page counter is passed as pageIndex, so it counts pages, not items.
 */
class FetchHistoryFunction(
    private val repository: DorteDorRepository,
    private val model: DorteDorServiceHistoryViewModel,
) : Function1<Event<Unit>, LiveData<Resource<List<HistoryResponseItem>>>> {

    override fun invoke(input: Event<Unit>): LiveData<Resource<List<HistoryResponseItem>>> = repository.getServiceHistory(
        periodStart = model.startDate,
        periodEnd = model.endDate,
        pageIndex = model.pageCounter,
    )
}
