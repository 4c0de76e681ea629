package my.beeline.hub.data.repository.beeline_pay

import androidx.lifecycle.MutableLiveData
import my.beeline.hub.data.models.velviVia.transport.TicketItemResponse
import my.beeline.hub.data.models.custom.Resource

/**
 * Acts as a (TicketItemResponse) -> Unit callback that wraps the one ticket it receives in
 * Resource.success and posts it to the LiveData given at construction.
 */
internal class GetTransportTicketRetrySuccess(private val tempLiveData: MutableLiveData<Resource<TicketItemResponse>>) : (
    TicketItemResponse
) -> Unit {

    override fun invoke(response: TicketItemResponse) {
        tempLiveData.postValue(
            Resource.success(response)
        )
    }
}
