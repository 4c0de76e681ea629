package my.beeline.hub.data.repository.beeline_pay

import androidx.lifecycle.MutableLiveData
import helpers.RepositoryErrors
import my.beeline.hub.data.models.velviVia.mfs.PurchaseInitiationResponse
import my.beeline.hub.data.models.custom.Resource

/**
 * Error callback for payment initiation; error publishing is left to RepositoryErrors.postError,
 * given the Throwable twice, repository and LiveData.
 */
internal class InitPaymentError(
    private val tempLiveData: MutableLiveData<Resource<PurchaseInitiationResponse>>,
    private val impl: DorteDorRepositoryImpl
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        RepositoryErrors.postError(error, impl, error, tempLiveData)
    }
}
