package my.beeline.hub.data.repository.beeline_pay

import androidx.lifecycle.MutableLiveData
import my.beeline.hub.data.models.custom.Resource
import okhttp3.ResponseBody

/**
 * Error step for the PDF receipt; unlike its siblings it does not use handleError.
 */
class PdfReceiptErrorCallback(
    private val tempLiveData: MutableLiveData<Resource<ResponseBody>>,
    private val repository: DorteDorRepositoryImpl,
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        // Whatever repository.getError returns is posted directly as the new state.
        tempLiveData.postValue(repository.getError(throwable))
    }

}
