/*
 * Reports a failed transport-ticket request by handing the throwable and the ticket live data to
 * the repository's handleError.
 */
package my.beeline.hub.data.repository.beeline_pay


import androidx.lifecycle.MutableLiveData

import my.beeline.hub.data.models.velviVia.transport.TicketItemResponse
import my.beeline.hub.data.models.custom.Resource

internal class TransportTicketErrorCallback(
    private val tempLiveData: MutableLiveData<Resource<TicketItemResponse>>,
    private val impl: DorteDorRepositoryImpl
) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        // No error Resource is built here; handleError decides what gets posted.
        impl.handleError(e, tempLiveData)
    }
}
