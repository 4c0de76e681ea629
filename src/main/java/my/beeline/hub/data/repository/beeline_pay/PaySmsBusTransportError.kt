package my.beeline.hub.data.repository.beeline_pay

import androidx.lifecycle.MutableLiveData
import my.beeline.hub.data.models.velviVia.transport.PayTransportResponse
import my.beeline.hub.data.models.custom.Resource

/**
 * Error callback for the SMS bus payment; handleError receives
 * the repository and the LiveData to publish failure.
 */
internal class PaySmsBusTransportError(
    private val tempLiveData: MutableLiveData<Resource<PayTransportResponse>>,
    private val impl: DorteDorRepositoryImpl
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        impl.handleError(error, tempLiveData)
    }
}
