package my.beeline.hub.data.repository.beeline_pay

import S9.b_2

import androidx.lifecycle.MutableLiveData

import my.beeline.hub.data.models.velviVia.transport.TicketItemResponse
import my.beeline.hub.data.models.custom.Resource

/**
 * Posts loading with a null payload as soon as the transport ticket request is subscribed to.
 */
internal class TransportTicketLoadingCallback(
    private val tempLiveData: MutableLiveData<Resource<TicketItemResponse>>
) : (b_2) -> Unit {

    override fun invoke(subscription: b_2) {
        tempLiveData.postValue(Resource.loading(null))
    }
}
