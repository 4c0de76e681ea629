package my.beeline.hub.data.repository.beeline_pay

import androidx.lifecycle.MutableLiveData
import my.beeline.hub.data.models.velviVia.transport.PayOnayTransportResponse
import my.beeline.hub.data.models.custom.Resource

/**
 * Error callback for the Onay transport payment; passes repository and
 * LiveData to handleError to publish failure.
 */
internal class PayOnayTransportError(
    private val tempLiveData: MutableLiveData<Resource<PayOnayTransportResponse>>,
    private val impl: DorteDorRepositoryImpl
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        impl.handleError(error, tempLiveData)
    }
}
