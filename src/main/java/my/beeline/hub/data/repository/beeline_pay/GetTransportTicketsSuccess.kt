/*
 * Acts as a (List<TicketItemResponse>) -> Unit callback that posts the list as Resource.success,
 * unchanged; an empty list is still posted as a success.
 */
package my.beeline.hub.data.repository.beeline_pay

import androidx.lifecycle.MutableLiveData
import my.beeline.hub.data.models.velviVia.transport.TicketItemResponse
import my.beeline.hub.data.models.custom.Resource

internal class GetTransportTicketsSuccess(
    private val tempLiveData: MutableLiveData<Resource<List<TicketItemResponse>>>
) : (List<TicketItemResponse>) -> Unit {

    override fun invoke(response: List<TicketItemResponse>) {
        tempLiveData.postValue(
            Resource.success(response)
        )
    }
}
