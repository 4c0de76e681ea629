package my.beeline.hub.data.repository.beeline_pay

import androidx.lifecycle.MutableLiveData
import my.beeline.hub.data.models.velviVia.transport.TicketItemResponse
import my.beeline.hub.data.models.custom.Resource
import reactive.SubscriptionHandle

/**
 * Subscribe callback for the ticket retry request; posts loading with no data, so observers see
 * loading before any result.
 */
internal class GetTransportTicketRetryLoading(
    private val tempLiveData: MutableLiveData<Resource<TicketItemResponse>>
) : (SubscriptionHandle) -> Unit {

    override fun invoke(event: SubscriptionHandle) {
        tempLiveData.postValue(
            Resource.loading(null)
        )
    }
}
