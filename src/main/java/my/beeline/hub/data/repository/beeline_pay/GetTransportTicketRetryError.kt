package my.beeline.hub.data.repository.beeline_pay

import androidx.lifecycle.MutableLiveData
import my.beeline.hub.data.models.velviVia.transport.TicketItemResponse
import my.beeline.hub.data.models.custom.Resource

/**
 * Error callback for the ticket retry request; hands the error, repository and LiveData to
 * handleError to publish the failure state.
 */
internal class GetTransportTicketRetryError(
    private val tempLiveData: MutableLiveData<Resource<TicketItemResponse>>,
    private val impl: DorteDorRepositoryImpl
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        impl.handleError(error, tempLiveData)
    }
}
