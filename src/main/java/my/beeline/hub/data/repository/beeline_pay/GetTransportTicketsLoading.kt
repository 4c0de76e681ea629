/*
 * Acts as a (Disposable) -> Unit callback that posts Resource.loading(null) to the ticket list
 * LiveData; if a later postValue comes before the main thread runs, only that later value is
 * delivered.
 */
package my.beeline.hub.data.repository.beeline_pay

import androidx.lifecycle.MutableLiveData
import my.beeline.hub.data.models.velviVia.transport.TicketItemResponse
import my.beeline.hub.data.models.custom.Resource
import io.reactivex.rxjava3.disposables.Disposable

internal class GetTransportTicketsLoading(
    private val tempLiveData: MutableLiveData<Resource<List<TicketItemResponse>>>
) : (Disposable) -> Unit {

    override fun invoke(event: Disposable) {
        tempLiveData.postValue(
            Resource.loading(null)
        )
    }
}
