package my.beeline.hub.data.repository.beeline_pay

import androidx.lifecycle.MutableLiveData
import my.beeline.hub.data.models.custom.Resource
import okhttp3.ResponseBody

/**
 * Routes any confirm-payment failure to handleError along with
 * the repository and target LiveData.
 */
class ConfirmPaymentError(
    private val tempLiveData: MutableLiveData<Resource<ResponseBody>>,
    private val repository: DorteDorRepositoryImpl
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        repository.handleError(error, tempLiveData)
    }
}
