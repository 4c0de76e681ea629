package my.beeline.hub.data.repository.beeline_pay

import androidx.lifecycle.MutableLiveData
import my.beeline.hub.data.models.custom.Resource
import network.DorteDorResponse
import util.HashUtils

/**
 * Routes any confirm-payment failure to HashUtils.handleError, passing the error twice along with
 * the repository and target LiveData.
 */
class ConfirmPaymentError(
    private val tempLiveData: MutableLiveData<Resource<DorteDorResponse>>,
    private val repository: DorteDorRepositoryImpl
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        HashUtils.handleError(error, repository, error, tempLiveData)
    }
}
