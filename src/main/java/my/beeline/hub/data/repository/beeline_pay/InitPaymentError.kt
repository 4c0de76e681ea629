package my.beeline.hub.data.repository.beeline_pay

import androidx.lifecycle.MutableLiveData
import my.beeline.hub.data.models.velviVia.mfs.PurchaseInitiationResponse
import my.beeline.hub.data.models.custom.Resource

/**
 * Error callback for payment initiation; error publishing is left to handleError,
 * repository and LiveData.
 */
internal class InitPaymentError(
    private val tempLiveData: MutableLiveData<Resource<PurchaseInitiationResponse>>,
    private val impl: DorteDorRepositoryImpl
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        impl.handleError(error, tempLiveData)
    }
}
