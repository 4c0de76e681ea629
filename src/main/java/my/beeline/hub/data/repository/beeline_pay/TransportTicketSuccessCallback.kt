/*
 * Delivers a fetched TicketItemResponse by wrapping it in a success Resource and posting it to the
 * shared live data.
 */
package my.beeline.hub.data.repository.beeline_pay

import androidx.lifecycle.MutableLiveData

import my.beeline.hub.data.models.velviVia.transport.TicketItemResponse
import my.beeline.hub.data.models.custom.Resource

internal class TransportTicketSuccessCallback(
    private val tempLiveData: MutableLiveData<Resource<TicketItemResponse>>
) : (TicketItemResponse) -> Unit {

    override fun invoke(response: TicketItemResponse) {
        // The response is posted as received, without checks on its contents.
        tempLiveData.postValue(Resource.success(response))
    }
}
