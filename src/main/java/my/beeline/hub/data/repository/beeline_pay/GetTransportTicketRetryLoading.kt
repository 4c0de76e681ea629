/*
 * Acts as a (Disposable) -> Unit callback that posts Resource.loading(null) to the single-ticket
 * LiveData; the Disposable argument is not used, so nothing is disposed here.
 */
package my.beeline.hub.data.repository.beeline_pay

import androidx.lifecycle.MutableLiveData
import my.beeline.hub.data.models.velviVia.transport.TicketItemResponse
import my.beeline.hub.data.models.custom.Resource
import io.reactivex.rxjava3.disposables.Disposable

internal class GetTransportTicketRetryLoading(
    private val tempLiveData: MutableLiveData<Resource<TicketItemResponse>>
) : (Disposable) -> Unit {

    override fun invoke(event: Disposable) {
        tempLiveData.postValue(
            Resource.loading(null)
        )
    }
}
