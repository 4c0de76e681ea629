package my.beeline.hub.data.repository.beeline_pay

import androidx.lifecycle.MutableLiveData
import my.beeline.hub.data.models.custom.Resource
import okhttp3.ResponseBody

/**
 * Success step for the PDF receipt; wraps the ResponseBody value unchanged.
 */
class PdfReceiptSuccessCallback(
    private val tempLiveData: MutableLiveData<Resource<ResponseBody>>,
) : (ResponseBody) -> Unit {

    override fun invoke(it: ResponseBody) {
        // Posted, so it reaches observers asynchronously on the main thread.
        tempLiveData.postValue(Resource.success(it))
    }

}
