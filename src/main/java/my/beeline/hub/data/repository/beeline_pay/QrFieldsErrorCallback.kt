package my.beeline.hub.data.repository.beeline_pay

import androidx.lifecycle.MutableLiveData
import my.beeline.hub.data.models.custom.Resource
import okhttp3.ResponseBody

/**
 * Error step for the QR fields request; the failure goes to handleError.
 */
class QrFieldsErrorCallback(
    private val tempLiveData: MutableLiveData<Resource<ResponseBody>>,
    private val repository: DorteDorRepositoryImpl,
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        repository.handleError(throwable, tempLiveData)
    }

}
