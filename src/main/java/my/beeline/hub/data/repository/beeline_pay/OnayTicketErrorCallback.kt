package my.beeline.hub.data.repository.beeline_pay

import androidx.lifecycle.MutableLiveData
import my.beeline.hub.data.models.velviVia.transport.PayOnayTransportResponse
import my.beeline.hub.data.models.custom.Resource

/**
 * Error step for the Onay ticket payment; the failure goes to handleError.
 */
class OnayTicketErrorCallback(
    private val tempLiveData: MutableLiveData<Resource<PayOnayTransportResponse>>,
    private val repository: DorteDorRepositoryImpl,
) : (Throwable) -> Unit {

    /**
     * The same throwable fills both the first and third arguments; the live data is passed by
     * name.
     */
    override fun invoke(throwable: Throwable) {
        repository.handleError(throwable, tempLiveData)
    }

}
