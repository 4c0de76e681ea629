package my.beeline.hub.data.repository.beeline_pay

import androidx.lifecycle.MutableLiveData
import my.beeline.hub.data.models.custom.Resource
import okhttp3.ResponseBody

/**
 * Success step for the QR fields request; wraps the ResponseBody value unchanged.
 */
class QrFieldsSuccessCallback(
    private val tempLiveData: MutableLiveData<Resource<ResponseBody>>,
) : (ResponseBody) -> Unit {

    override fun invoke(it: ResponseBody) {
        // Posted, so it reaches observers asynchronously on the main thread.
        tempLiveData.postValue(Resource.success(it))
    }

}
