package my.beeline.hub.data.repository.beeline_pay

import androidx.lifecycle.MutableLiveData
import my.beeline.hub.data.models.velviVia.transport.TicketItemResponse
import my.beeline.hub.data.models.custom.Resource

/**
 * Error callback for the ticket list request; handleError receives the Throwable plus the repository and target LiveData.
 */
internal class GetTransportTicketsError(
    private val tempLiveData: MutableLiveData<Resource<List<TicketItemResponse>>>,
    private val impl: DorteDorRepositoryImpl
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        impl.handleError(error, tempLiveData)
    }
}
